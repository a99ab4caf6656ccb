/*
 * Binds BaseResponse to a single Car as its payload type.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Car

class AddCarResponse : BaseResponse<Car>()
