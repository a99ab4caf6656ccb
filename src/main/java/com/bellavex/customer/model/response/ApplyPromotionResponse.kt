/*
 * BaseResponse specialised with a single PromotionResult as its payload.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.PromotionResult
import com.bellavex.common.model.response.BaseResponse

class ApplyPromotionResponse : BaseResponse<PromotionResult>()
