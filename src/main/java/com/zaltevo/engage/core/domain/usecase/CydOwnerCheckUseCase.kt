package com.zaltevo.engage.core.domain.usecase

import com.zaltevo.engage.core.util.log.L

/**
 * Use case for checking if a push message is handled by us
 */
class CydOwnerCheckUseCase : UseCase2<Map<String, String>, Boolean>() {
  override fun run(params: Map<String, String>): Boolean {
    val cydOwner = params["cyd.owner"]
    // Only an exact "cyd" owner matches. A missing key gives null and returns false.
    return if ("cyd" == cydOwner) {
      true
    } else {
      L.d("Push message owner is: $cydOwner, returning false")
      false
    }
  }
}
