/*
 * Paged shopping-order result whose Data holds a page of ShoppingCart entries and a total count,
 * starting as null and 0.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.shop.ShoppingCart

class PagingShoppingOrdersResponse : BaseResponse<PagingShoppingOrdersResponse.Data>() {
    class Data {
        val data: ArrayList<ShoppingCart>? = null
        val total: Int = 0
    }
}
