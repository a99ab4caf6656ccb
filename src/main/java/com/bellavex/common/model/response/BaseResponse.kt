package com.bellavex.common.model.response

/**
 * The envelope of every reply of the app's backend; data is the payload.
 */
open class BaseResponse<T> {
    var success: Boolean = false
    var data: T? = null
}
