/*
 * Binds BaseResponse to a single FAQAnswer as its payload type.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.FAQAnswer

class FAQsAnswerResponse : BaseResponse<FAQAnswer>()
