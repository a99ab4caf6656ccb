/*
 * BaseResponse specialised with an ArrayList of ShoppingCart entries as payload.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.shop.ShoppingCart

class ShoppingOrdersResponse : BaseResponse<ArrayList<ShoppingCart>>()
