package com.bellavex.common.model

/**
 * A missing part becomes empty, so the space always stays: null and null gives " ", and "Ann" with
 * null gives "Ann ".
 */
fun Customer.getName(): String = "${custFirstName.orEmpty()} ${custLastName.orEmpty()}"
