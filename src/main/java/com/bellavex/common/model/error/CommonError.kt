package com.bellavex.common.model.error

/**
 * The kinds of failure the screens handle in their own way; OTHER just shows the message.
 */
enum class CommonError {
    NETWORK_ERROR,
    UNAUTHENTICATED,
    PROMO_CODE_ERROR,
    OTHER
}
