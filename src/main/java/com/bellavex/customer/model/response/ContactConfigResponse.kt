/*
 * BaseResponse specialised with one ContactConfig payload, returned by
 * ContactRepository.getConfig.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse
import com.bellavex.customer.model.ContactConfig

class ContactConfigResponse : BaseResponse<ContactConfig>()
