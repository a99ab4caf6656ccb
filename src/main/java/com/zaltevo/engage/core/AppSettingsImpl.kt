/*
 * Implements IAppSettings by passing each query to an injected collaborator: phone verification
 * and push-message detection go to use cases, consent goes to the preference store, and registered
 * numbers come from the registration repository. The version is a fixed string.
 */
package com.zaltevo.engage.core

import android.content.Context
import com.zaltevo.engage.core.domain.repo.RegistrationRepo
import com.zaltevo.engage.core.domain.usecase.CydOwnerCheckUseCase
import com.zaltevo.engage.core.domain.usecase.RegistrationCheckUseCase
import com.zaltevo.engage.core.repo.PreferenceStore

internal class AppSettingsImpl(
    private val isEngageMessageUC: CydOwnerCheckUseCase,
    private val isPhoneVerifiedUseCase: RegistrationCheckUseCase,
    private val prefs: PreferenceStore,
    private val registrationStatusRepo: RegistrationRepo
) : IAppSettings {

    override fun isPhoneVerified(context: Context, number: String): Boolean {
        return isPhoneVerifiedUseCase.run(
            RegistrationCheckUseCase.RegistrationCheckParams(
                context.applicationContext,
                number
            )
        )
    }

    override fun hasConsent(context: Context): Boolean {
        return prefs.isEnabled(context)
    }

    override fun getRegisteredNumbers(context: Context): List<String> {
        // Keeps only each registration's phone number, in the order the repository returns them
        // and with any duplicates; an empty repository gives an empty list.
        return registrationStatusRepo.getRegistrations(context).map { it.phoneNumber }
    }

    override fun isEngageMessage(pushMessageData: Map<String, String>) =
        isEngageMessageUC.run(pushMessageData)

    override fun getVersion(): String = "3.0.4"
}
