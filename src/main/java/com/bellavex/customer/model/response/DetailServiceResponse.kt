/*
 * BaseResponse specialised with a single Service record as its payload.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.Service
import com.bellavex.common.model.response.BaseResponse

class DetailServiceResponse : BaseResponse<Service>()
