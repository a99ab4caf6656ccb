/*
 * BaseResponse specialised with a single Tutorial payload, returned by
 * TutorialRepository.getTutorial.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse
import com.bellavex.customer.model.Tutorial

class TutorialResponse : BaseResponse<Tutorial>()
