/*
 * Binds BaseResponse to a single Media value as its payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Media

class PhotoResponse: BaseResponse<Media>()
