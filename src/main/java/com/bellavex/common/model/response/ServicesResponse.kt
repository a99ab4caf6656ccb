/*
 * Binds BaseResponse to a mutable ArrayList of Service values as payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Service

class ServicesResponse: BaseResponse<ArrayList<Service>>()
