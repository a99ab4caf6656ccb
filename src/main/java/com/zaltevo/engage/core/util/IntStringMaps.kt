/*
 * Holds two global, mutable maps from integer keys to strings, shared by every caller in the
 * process.
 */
package com.zaltevo.engage.core.util

import java.util.HashMap

object IntStringMaps {
    val primaryStrings = HashMap<Int, String>()
    val secondaryStrings = HashMap<Int, String>()
}
