/*
 * Checks a phone number against the registrations held by RegistrationRepo.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.domain.repo.RegistrationRepo
import com.zaltevo.engage.core.util.log.L

/**
 * Use case that checks to see if the given phone number is registered
 */
open class RegistrationCheckUseCase(
  private val registrationRepo: RegistrationRepo
) : UseCase2<RegistrationCheckUseCase.RegistrationCheckParams, Boolean>() {

  override fun run(params: RegistrationCheckParams): Boolean {
    val registrations = registrationRepo.getRegistrations(params.context)
    // With a number, the result is true only if some registration has exactly that number. With
    // null, it is true when any registration exists and false for an empty list.
    var isRegistered = true

    L.v("Checking if ${params.phoneNumber} is registered in list: ${registrations.joinToString(", ", "[ ", " ]") { it.phoneNumber }}", true)
    if (params.phoneNumber != null) {
      registrations.find { it.phoneNumber == params.phoneNumber } ?: run { isRegistered = false }
    } else if (registrations.isEmpty()) {
      isRegistered = false
    }

    return isRegistered
  }

  class RegistrationCheckParams(
    val context: Context,
    val phoneNumber: String?
  )
}
