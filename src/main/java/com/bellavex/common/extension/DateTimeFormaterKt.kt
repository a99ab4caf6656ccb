/*
 * Formats nullable timestamp strings for display via Utils.getDisplayTime; shopTimeFormat fixes
 * the pattern.
 */
package com.bellavex.common.extension

import com.bellavex.common.utils.Utils

fun String?.shopTimeFormat() = Utils.getDisplayTime(this, "MMM dd, yyyy, hh:mm aaa")

fun String?.timeFormat(format: String) = Utils.getDisplayTime(this, format)
