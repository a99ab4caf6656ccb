/*
 * Kotlin extensions parse and format Dates with a fresh US-locale SimpleDateFormat on each call,
 * and parse errors propagate.
 */
@file:JvmName("Date_extensionsKtKt")

package com.bellavex.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.toDate(format: String): Date? {
    val df = SimpleDateFormat(format, Locale.US)
    return df.parse(this)
}

fun Date.toString(format: String): String {
    val df = SimpleDateFormat(format, Locale.US)
    return df.format(this)
}
