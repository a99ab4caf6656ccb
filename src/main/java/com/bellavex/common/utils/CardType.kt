/*
 * Lists card brands, each paired with its text value. getByValue matches that text exactly and
 * returns UNKNOWN for null or unmatched input.
 */
package com.bellavex.common.utils

enum class CardType(val value: String) {
    VISA("VISA"),
    MASTERCARD("MASTERCARD"),
    AMEEXP("AMEX"),
    DISCOVER("DISCOVER"),
    JCB("JCB"),
    DINNER("DINERS CLUB"),
    UNION("UNION PAY"),
    UNKNOWN("UNKNOWN");

    companion object {
        private val values = values()

        fun getByValue(value: String?) = values.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
