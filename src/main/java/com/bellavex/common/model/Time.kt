/*
 * Mutable time range, held as strings, with a selection flag.
 */
package com.bellavex.common.model

class Time(
    var timeStart: String? = null,
    var timeEnd: String? = null,
    var isSelected: Boolean = false
)
