/*
 * BaseResponse specialised with a single OrderData record as its payload.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.OrderData
import com.bellavex.common.model.response.BaseResponse

class OrderDetailsResponse : BaseResponse<OrderData>()
