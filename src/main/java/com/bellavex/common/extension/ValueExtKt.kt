/*
 * Null fallbacks: getDefault gives 0, 0.0, false or "", a null time zone becomes "Asia/Dubai", and
 * amPmFormat localizes AM/PM, giving "" on null.
 */
package com.bellavex.common.extension

import android.content.Context
import com.bellavex.common.R

fun Int?.getDefault() = this ?: 0

fun Double?.getDefault() = this ?: 0.0

fun Boolean?.getDefault() = this ?: false

fun String?.getDefault() = this ?: ""

fun String?.getDefaultTimeZone() = this ?: "Asia/Dubai"

fun String?.amPmFormat(context: Context): String {
    return this?.replace("AM", context.getString(R.string.am))
        ?.replace("PM", context.getString(R.string.pm)).getDefault()
}

fun Boolean?.isTrue() = this == true

/**
 * Ints used as flags: only 1 is true.
 */
fun Int?.isTrue() = this == 1

/**
 * Both JvmNames avoid a clash with the static signatures of the isTrue extensions, so Java calls
 * these as isTrueOf.
 */
@JvmName("isTrueOf")
fun isTrue(value: Boolean?) = value.isTrue()

@JvmName("isTrueOf")
fun isTrue(value: Int?) = value.isTrue()
