package com.bellavex.common.model

/**
 * A payload of the realtime channel and the event type it came with.
 */
class SocketData<T>(
    var data: T? = null,
    var type: String = "CHANGE_STATUS_ORDER"
)
