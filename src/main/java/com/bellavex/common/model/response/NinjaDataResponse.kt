/*
 * Binds BaseResponse to NinjaData, pairing a total count (default zero) with a list of Ninja
 * values.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Ninja

class NinjaDataResponse : BaseResponse<NinjaDataResponse.NinjaData>() {
    class NinjaData(
        val total: Int = 0,
        val data: List<Ninja>)
}
