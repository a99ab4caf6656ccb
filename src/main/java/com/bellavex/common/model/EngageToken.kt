/*
 * Immutable holder for an access token and its reply's message, error code and request id.
 */
package com.bellavex.common.model

data class EngageToken(
    val message: String,
    val errorCode: Int,
    val requestId: String,
    val accessToken: String
)
