/*
 * Binds BaseResponse to a list of City values as its payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.City

class CityResponse : BaseResponse<List<City>>()
