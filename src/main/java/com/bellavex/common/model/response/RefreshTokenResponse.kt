/*
 * Binds BaseResponse to a single Token value as its payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Token

class RefreshTokenResponse : BaseResponse<Token>()
