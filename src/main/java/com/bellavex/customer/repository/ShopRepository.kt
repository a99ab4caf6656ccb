/*
 * Shopping-cart calls over APIs: fetching, adding, updating, confirming and cancelling a cart,
 * plus pricing an order. Most methods pass straight through and return the cart wrapped in
 * BaseResponse. Cancellation discards the reply and yields true, and pricing builds its JSON body
 * by hand.
 */
package com.bellavex.customer.repository

import com.google.gson.JsonObject
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.model.request.ConfirmShoppingBody
import com.bellavex.customer.service.APIs

import io.reactivex.Single

import javax.inject.Inject

class ShopRepository @Inject constructor(
    private val service: APIs
) {

    /**
     * A null id selects the endpoint that takes no id; any other value fetches that specific cart.
     */
    fun getShoppingCartDetails(id: String? = null): Single<BaseResponse<ShoppingCart>> =
        if (id == null) {
            service.getShoppingCartDetails()
        } else {
            service.getShoppingCartDetailsByID(id)
        }

    fun addToCart(body: ShoppingCart.Item): Single<BaseResponse<ShoppingCart>> =
        service.addToCart(body)

    fun updateCart(id: String, body: ShoppingCart.Item): Single<BaseResponse<ShoppingCart>> =
        service.updateCart(id, body)

    fun confirmPlaceCart(id: String, body: ConfirmShoppingBody): Single<BaseResponse<ShoppingCart>> =
        service.confirmShopping(id, body)

    fun cancelOrder(id: String): Single<Boolean> =
        service.deleteCart(id).map { true }

    fun calculateShoppingOrder(orderId: String, promo: String?, paymentMethod: Int?): Single<BaseResponse<ShoppingCart>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("order_id", orderId)
        // Gson's JsonObject stores a null promo or payment method as JSON null rather than
        // omitting the key from the object.
        jsonObject.addProperty("promotion_code", promo)
        jsonObject.addProperty("payment_method", paymentMethod)
        return service.calculateShoppingOrder(jsonObject)
    }

}
