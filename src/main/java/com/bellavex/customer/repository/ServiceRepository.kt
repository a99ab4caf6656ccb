/*
 * Order and category queries over APIs, shared as one injected singleton. Several methods derive a
 * request flag from whether a type filter is given. getOrders and getShoppingOrders each choose
 * between an unpaged list endpoint and a paged endpoint by TypeOrder. Their return type is
 * therefore widened to a BaseResponse of any payload, which callers must narrow.
 */
package com.bellavex.customer.repository

import com.google.gson.JsonObject
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.customer.model.enum_.TypeOrder
import com.bellavex.customer.model.response.CategoryResponse
import com.bellavex.customer.model.response.PagingOrdersResponse
import com.bellavex.customer.model.response.PagingShoppingOrdersResponse
import com.bellavex.customer.service.APIs

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServiceRepository @Inject constructor(
    private val service: APIs
) {

    fun getCategories(): Single<CategoryResponse> =
        service.getCategories()

    /**
     * The fifth argument is 1 when type is null and 0 otherwise; the preceding 0 and null are
     * fixed.
     */
    fun getPagingOrders(query: String?, type: String?, page: Int): Single<PagingOrdersResponse> =
        service.getPagingOrders(query, type, 0, null, if (type == null) 1 else 0, page)
    fun getPagingShoppingOrders(query: String?, page: Int): Single<PagingShoppingOrdersResponse> =
        service.getPagingShoppingOrders(query, page)
    /**
     * Past goes to the paged endpoint with page 0 and a trailing 3; every other TypeOrder uses the
     * unpaged list, with the same type-null flag rule.
     */
    fun getOrders(typeOrder: TypeOrder, type: String? = null): Single<out BaseResponse<out Any>> =
        if (typeOrder == TypeOrder.Past)
            service.getPagingOrders(
                typeOrder.type,
                type,
                0,
                null,
                if (type == null) 1 else 0,
                0,
                3
            )
        else
            service.getOrders(typeOrder.type, type, if (type == null) 1 else 0, 0)

    /**
     * The split is the reverse of getOrders: Current uses the unpaged shopping endpoint, and every
     * other TypeOrder uses the paged one with 0 and 3.
     */
    fun getShoppingOrders(typeOrder: TypeOrder): Single<out BaseResponse<out Any>> =
        if (typeOrder == TypeOrder.Current)
            service.getShoppingOrders(
                typeOrder.type
            )
        else
            service.getPagingShoppingOrders(
                typeOrder.type,
                0,3
            )

    fun getCompletedOrders(): Single<BaseResponse<ArrayList<OrderData>>> =
        service.getCompletedOrders()

    fun getTrackingOrders(): Single<BaseResponse<ArrayList<OrderData>>> =
        service.getTrackingOrders()

    fun getMySubscriptions(): Single<BaseResponse<ArrayList<Subscription>>> =
        service.getMySubscriptions()

    fun reOrderShop(id:String): Single<JsonObject> =
        service.reOrderShop(id)
}
