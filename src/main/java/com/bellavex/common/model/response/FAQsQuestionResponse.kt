/*
 * Binds BaseResponse to a mutable ArrayList of FAQQuestion values as payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.FAQQuestion

class FAQsQuestionResponse : BaseResponse<ArrayList<FAQQuestion>>()
