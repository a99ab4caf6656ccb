/*
 * Paged search-history result whose Data holds a page of ShoppingCart.Search entries and a total,
 * returned by ProductRepository.getListSearchHistory.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.shop.ShoppingCart

class SearchShopHistoryResponse : BaseResponse<SearchShopHistoryResponse.Data>() {
    class Data {
        val data: ArrayList<ShoppingCart.Search>? = null
        val total: Int = 0
    }
}
