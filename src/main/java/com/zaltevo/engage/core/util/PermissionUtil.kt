package com.zaltevo.engage.core.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks behind the contact, call log, phone and overlay permission bits.
 */
object PermissionUtil {
    fun canReadCallLog(context: Context) = isGranted(context, Manifest.permission.READ_CALL_LOG)

    fun canReadContacts(context: Context) = isGranted(context, Manifest.permission.READ_CONTACTS)

    fun canWriteContacts(context: Context) = isGranted(context, Manifest.permission.WRITE_CONTACTS)

    fun hasPhoneState(context: Context) = isGranted(context, Manifest.permission.READ_PHONE_STATE)

    /**
     * Below Android M drawing over other apps needs no runtime grant.
     */
    fun canShowOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
