/*
 * Reports which optional components are enabled or available and hands them out; the getters
 * return nullable types, so callers check availability before calling them.
 */
package com.zaltevo.engage.core.domain.repo

import com.zaltevo.engage.core.component.IContactComponent
import com.zaltevo.engage.core.component.IFirebaseComponent

interface ComponentRepo {
    fun isPushEnabled(): Boolean
    fun isFirebaseEnabled(): Boolean
    fun getFirebaseComponent(): IFirebaseComponent?
    fun isContactComponentAvailable(): Boolean
    fun getContactComponent(): IContactComponent?
}
