/*
 * Passes a challenge code to ChallengeListener.onChallengeStarted; a null code only logs an error
 * and starts nothing.
 */
package com.zaltevo.engage.core.domain.usecase

import com.zaltevo.engage.core.challenge.ChallengeListener
import com.zaltevo.engage.core.util.log.L

class RegistrationUseCase(val registration: ChallengeListener) :
    UseCase2<RegistrationUseCase.CodeParams, Unit>() {
    override fun run(params: CodeParams) {
        val code = params.code
        if (code == null) {
            L.e("Can't finish registration due to null code")
        } else {
            registration.onChallengeStarted(code)
        }
    }

    class CodeParams(val code: String?)
}
