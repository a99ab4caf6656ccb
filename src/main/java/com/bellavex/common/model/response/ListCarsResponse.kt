/*
 * Binds BaseResponse to a Data payload pairing a total count with a nullable Car list, both
 * read-only outside the class.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Car

class ListCarsResponse : BaseResponse<ListCarsResponse.Data>() {
    class Data {
        var total: Int = 0
            private set
        var data: ArrayList<Car>? = null
            private set
    }
}
