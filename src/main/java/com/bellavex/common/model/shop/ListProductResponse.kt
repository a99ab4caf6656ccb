/*
 * Response payload for a product list: a total count plus the products, held in Data.
 */
package com.bellavex.common.model.shop

import com.bellavex.common.model.response.BaseResponse

class ListProductResponse : BaseResponse<ListProductResponse.Data>(){
    class Data(val total: Int, val data: ArrayList<Product>)
}
