/*
 * Binds BaseResponse to a single Ninja as its payload type.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Ninja

class NinjaDetailResponse : BaseResponse<Ninja>()
