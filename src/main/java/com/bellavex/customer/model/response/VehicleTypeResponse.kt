/*
 * BaseResponse specialised with an ArrayList of VehicleType records as payload.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.VehicleType
import com.bellavex.common.model.response.BaseResponse

class VehicleTypeResponse : BaseResponse<ArrayList<VehicleType>>()
