/*
 * String helpers for email checks, word capitalisation and hex colour parsing, and for splitting
 * or parsing ISO-style GMT timestamps into dates, seconds and milliseconds.
 */
package com.bellavex.common.extension

import android.graphics.Color
import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

fun String.isEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String?.firstTextUpperCase(): String {
    val result = StringBuilder()
    this?.forEachIndexed { index, c ->
        if (index == 0) {
            result.append(c.uppercaseChar())
        } else {
            // Here result holds exactly index chars, so result[index - 1] is the previous char; a
            // char after a space is upper-cased, so "jOHN doe" becomes "John Doe".
            if (result[index - 1] == ' ') {
                result.append(c.uppercaseChar())
            } else {
                result.append(c.lowercaseChar())
            }
        }
    }
    return result.toString()
}

fun String?.isValidateHex(): Boolean {
    return if (this != null) {
        val regex = "^([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$"
        val pattern: Pattern = Pattern.compile(regex)
        return pattern.matcher(this).matches()
    } else
        false
}

fun String?.parseStringColor(): Int {
    val color = this?.replace("#", "")
    // Strips any '#', then falls back to black "000000" when the rest is null or is not 3 or 6 hex
    // digits.
    return Color.parseColor("#" + if (color?.isValidateHex().getDefault()) color else "000000")
}

fun String?.getDate() = this?.split("T")?.takeIf { it.isNotEmpty() }?.get(0) ?: ""

// Converts the time part of an ISO timestamp (HH:mm:ss.SS) into a number of seconds
fun String?.getHour(): Double {
    val parts = this?.split("T")
    var result = 0.0
    if (parts?.size.getDefault() >= 2) {
        runCatching {
            // The parts after the T are hours, minutes, seconds, then the fraction, so
            // "T10:30:15Z" gives 10*3600 + 30*60 + 15 = 37815.0. A part that fails to parse ends
            // the sum, which keeps what was already added.
            val scales = arrayOf(3600.0, 60.0, 1.0, 0.01)
            parts?.get(1)?.replace("Z", "")
                .getDefault().replace(".", ":").split(":").forEachIndexed { i, value ->
                    result += scales[i] * value.toDouble()
                }
        }
    }
    return result
}

fun String?.toMillis(isNowInstead: Boolean = false): Long {
    // Null, empty or unparseable input yields the current time when isNowInstead is set, and 0
    // otherwise.
    val default = if (isNowInstead) Calendar.getInstance().timeInMillis else 0L

    return if (this.isNullOrEmpty()) {
        default
    } else {
        runCatching {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            simpleDateFormat.parse(this)?.time ?: 0L
        }.getOrDefault(default)
    }
}

fun String?.toDateFormat(format: String): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        runCatching {
            val cal = Calendar.getInstance()
            // Because toMillis(true) is used, text that does not parse is formatted as the current
            // time rather than returned as an empty string.
            cal.timeInMillis = this.toMillis(true)
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            sdf.format(cal.time)
        }.getOrDefault("")
    }
}

@JvmName("parseStringColorOf")
fun parseStringColor(color: String?): Int = color.parseStringColor()
