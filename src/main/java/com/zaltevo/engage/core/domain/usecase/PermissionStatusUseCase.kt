/*
 * Packs four PermissionRepo checks into one integer bit mask so callers can test them together.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.domain.repo.PermissionRepo

/**
 * Use case that provides the current permission state as bit flags
 */
open class PermissionStatusUseCase(
  private val permRepo: PermissionRepo
) : UseCase2<Context, Int>() {

  override fun run(context: Context): Int {
    // Bits: 1 read contacts, 2 hasContactsPermission, 4 notifications, 8 call log. For example,
    // read contacts plus notifications gives 5, and none gives 0.
    var result = 0
    if (permRepo.hasReadContactsPermission(context)) {
      result = result or 1
    }
    if (permRepo.hasContactsPermission(context)) {
      result = result or 2
    }
    if (permRepo.hasNotificationPermission(context)) {
      result = result or 4
    }
    if (permRepo.hasCallLogPermission(context)) {
      result = result or 8
    }
    return result
  }
}
