/*
 * Binds BaseResponse to a list of Color values as its payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Color

class ColorsResponse : BaseResponse<List<Color>>()
