/*
 * Binds BaseResponse to an ArrayList of FAQQuestionAndAnswer values as payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.FAQQuestionAndAnswer

class FAQsSubscriptionResponse : BaseResponse<ArrayList<FAQQuestionAndAnswer>>()
