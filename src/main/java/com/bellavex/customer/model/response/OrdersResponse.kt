/*
 * BaseResponse specialised with an ArrayList of OrderData records as payload.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.OrderData
import com.bellavex.common.model.response.BaseResponse

class OrdersResponse : BaseResponse<ArrayList<OrderData>>()
