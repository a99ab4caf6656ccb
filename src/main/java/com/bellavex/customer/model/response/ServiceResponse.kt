/*
 * BaseResponse whose Data wraps a list of Service records together with a total count.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.Service
import com.bellavex.common.model.response.BaseResponse

class ServiceResponse : BaseResponse<ServiceResponse.Data>() {
    class Data {
        var data: List<Service>? = null
        val total: Int = 0
    }
}
