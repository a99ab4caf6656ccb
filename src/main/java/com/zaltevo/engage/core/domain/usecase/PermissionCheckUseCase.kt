/*
 * Answers whether a given kind of permission is in place by combining PermissionRepo checks with
 * ComponentRepo availability flags. run picks a helper for each EngageContentType. The two
 * combined types try the contact check first, then fall back to system checks whose requirements
 * depend on the Android version.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import android.os.Build
import com.zaltevo.engage.core.domain.model.EngageContentType
import com.zaltevo.engage.core.domain.repo.ComponentRepo
import com.zaltevo.engage.core.domain.repo.PermissionRepo
import com.zaltevo.engage.core.util.log.L

/**
 * Use case for finding the current permission state
 */
open class PermissionCheckUseCase(
  private val permRepo: PermissionRepo,
  private val compRepo: ComponentRepo
) : UseCase2<PermissionCheckUseCase.Params, Boolean>() {

  override fun run(params: Params): Boolean {
    // The when has no else branch, so any new EngageContentType value needs a case here before
    // this compiles.
    return when (params.perm) {
      EngageContentType.CONTACT -> hasContactPermission(params.context)
      EngageContentType.OwnerInterfacePermission -> hasCallLogPermission(params.context)
      EngageContentType.NotificationPermission -> permRepo.hasNotificationPermission(params.context)
      EngageContentType.ReadContactsPermission -> hasSystemContactPermission(params.context)
      // Example: if the contact check fails on Android P or later, both helpers below must be
      // true; on older versions only hasSystemContactPermission decides.
      EngageContentType.ContactsRequiredPermission, EngageContentType.ANY_TO_DISPLAY_CONTENT -> {
        if (hasContactPermission(params.context)) {
          true
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hasSystemContactPermission(params.context) && hasCallLogPermission(params.context)
          } else {
            hasSystemContactPermission(params.context)
          }
        }
      }
    }
  }

  // checks if contacts are set up
  fun hasContactPermission(context: Context): Boolean {
    // Without the contact component the result is false, whatever permissions are granted.
    val result = if (compRepo.isContactComponentAvailable()) {
      permRepo.hasReadContactsPermission(context) &&
        permRepo.hasWriteContactsPermission(context)
    } else {
      false
    }
    L.v("Has Contact Permission? $result")
    return result
  }

  fun hasSystemContactPermission(context: Context): Boolean {
    // True only when push is enabled and the repo's call log permission is granted.
    return compRepo.isPushEnabled() && permRepo.hasCallLogPermission(context)
  }

  fun hasCallLogPermission(context: Context): Boolean {
    // This helper reports the repo's hasContactsPermission result.
    val result = permRepo.hasContactsPermission(context)
    L.v("Has CallLog Permission? $result")
    return result
  }

  data class Params(
    val context: Context,
    val perm: EngageContentType
  )
}
