/*
 * Answers one permission check per method against a Context; ContentCleanupUseCase requires both
 * contacts read and write checks to pass before deleting any contact.
 */
package com.zaltevo.engage.core.domain.repo

import android.content.Context

interface PermissionRepo {
    fun hasCallLogPermission(context: Context): Boolean
    fun hasContactsPermission(context: Context): Boolean
    fun hasNotificationPermission(context: Context): Boolean
    fun hasReadContactsPermission(context: Context): Boolean
    fun hasWriteContactsPermission(context: Context): Boolean
}
