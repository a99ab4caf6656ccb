/*
 * Binds BaseResponse to a list of Manufacturer values as its payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Manufacturer

class ManufacturerResponse : BaseResponse<List<Manufacturer>>()
