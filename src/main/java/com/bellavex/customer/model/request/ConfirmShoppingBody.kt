/*
 * Gson request body that carries an address, payment id, payment method and promotion code under
 * the snake_case keys set by SerializedName.
 */
package com.bellavex.customer.model.request

import com.google.gson.annotations.SerializedName
import com.bellavex.common.model.Address

class ConfirmShoppingBody (
    val address: Address?,
    @SerializedName("payment_id")
    val paymentId: String?,
    @SerializedName("payment_method")
    val paymentMethod: Int?,
    @SerializedName("promotion_code")
    val promotionCode: String?
)
