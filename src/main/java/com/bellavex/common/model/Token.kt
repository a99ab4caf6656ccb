package com.bellavex.common.model

/**
 * expiresIn is an epoch time in milliseconds; null or -1 means the token is never refreshed.
 */
data class Token(
    var token: String? = null,
    var refreshToken: String? = null,
    var expiresIn: Long? = null
)
