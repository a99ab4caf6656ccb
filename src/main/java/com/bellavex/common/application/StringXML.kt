/*
 * Holds one string resource's name, value and translatable flag as text.
 */
package com.bellavex.common.application

class StringXML(
    val name: String,
    val value: String,
    val translatable: String
)
