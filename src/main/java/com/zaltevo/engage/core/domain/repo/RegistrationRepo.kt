/*
 * Keeps the locally registered numbers (list, save one, remove one, clear all) and exposes number
 * change and registration update, the only two calls that declare ApiError.
 */
package com.zaltevo.engage.core.domain.repo

import android.content.Context
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.ChangeNumberData
import com.zaltevo.engage.core.domain.model.ApiCredentials as ChangeNumberResponse
import com.zaltevo.engage.core.domain.model.RegisteredNumber

interface RegistrationRepo {
    @Throws(ApiError::class)
    fun requestNumberChange(context: Context, data: ChangeNumberData): ChangeNumberResponse?
    fun removeRegistration(context: Context, number: String)

    fun getRegistrations(context: Context): List<RegisteredNumber>
    fun clearRegistrations(context: Context)
    fun saveRegistration(context: Context, item: RegisteredNumber)
    @Throws(ApiError::class)
    fun updateRegistration(context: Context, item: RegisteredNumber, id: String?)
}
