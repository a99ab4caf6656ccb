/*
 * BaseResponse specialised with an ArrayList of Subscription records as payload.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse

import com.bellavex.common.model.Subscription

class MySubscriptionResponse : BaseResponse<ArrayList<Subscription>>()
