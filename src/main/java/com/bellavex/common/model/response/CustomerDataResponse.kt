/*
 * Binds BaseResponse to the nested Date type, pairing a total count (default zero) with a Customer
 * list.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Customer

class CustomerDataResponse : BaseResponse<CustomerDataResponse.Date>() {
    class Date(val total: Int = 0, val data: List<Customer>)
}
