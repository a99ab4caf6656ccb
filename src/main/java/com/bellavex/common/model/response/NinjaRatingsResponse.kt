/*
 * Binds BaseResponse to a data class pairing a total (default zero) with a nullable Ratings list.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Ratings

class NinjaRatingsResponse : BaseResponse<NinjaRatingsResponse.Data>() {
    data class Data(val total: Int = 0, val data: ArrayList<Ratings>? = null)
}
