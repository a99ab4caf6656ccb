/*
 * Binds BaseResponse to a mutable ArrayList of Car values as payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Car

class CustomerCarResponse : BaseResponse<ArrayList<Car>>()
