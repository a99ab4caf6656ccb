/*
 * Paged order result whose Data holds one page of OrderData plus a total count, starting as null
 * and 0.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.OrderData
import com.bellavex.common.model.response.BaseResponse

class PagingOrdersResponse : BaseResponse<PagingOrdersResponse.Data>() {
    class Data {
        val data: ArrayList<OrderData>? = null
        val total: Int = 0
    }
}
