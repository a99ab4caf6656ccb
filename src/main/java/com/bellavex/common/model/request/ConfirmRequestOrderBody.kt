package com.bellavex.common.model.request

/**
 * A staff decision on a customer's request (OrderRequest.Status value), with the order to place
 * when it is approved.
 */
class ConfirmRequestOrderBody(
    var status: Int? = null,
    var body: OrderBody? = null
)
