package com.zaltevo.engage.core.repo.source

import android.content.Context
import com.zaltevo.engage.core.domain.repo.PermissionRepo
import com.zaltevo.engage.core.util.PermissionUtil

/**
 * Stateless. Every check calls PermissionUtil again, and no result is cached.
 */
class PermissionDataSource : PermissionRepo {
    override fun hasContactsPermission(context: Context): Boolean {
        return PermissionUtil.canReadCallLog(context)
    }

    override fun hasReadContactsPermission(context: Context): Boolean {
        return PermissionUtil.canReadContacts(context)
    }

    override fun hasWriteContactsPermission(context: Context): Boolean {
        return PermissionUtil.canWriteContacts(context)
    }

    override fun hasCallLogPermission(context: Context): Boolean {
        return PermissionUtil.canShowOverlays(context)
    }

    override fun hasNotificationPermission(context: Context): Boolean {
        return PermissionUtil.hasPhoneState(context)
    }
}
