/*
 * Declares the Retrofit service for the customer app's backend, with one abstract method per HTTP
 * call. Each annotation gives the verb and an absolute URL, which Retrofit uses in place of any
 * base URL, and the parameter annotations put each argument into the path, query string or JSON
 * body. Every call is deferred: the returned Single or Completable sends the request only when
 * subscribed, with Single emitting the parsed body and Completable signalling only success or
 * failure. Kotlin fills in default arguments before Retrofit sees the call, so omitted arguments
 * are still sent. Several methods share a path and differ only in their query parameters.
 */
package com.bellavex.customer.service

import com.google.gson.JsonObject
import com.bellavex.common.customize.order.MultiOrderType
import com.bellavex.common.feature.user_info.SignUpRequest
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.shop.Category
import com.bellavex.common.model.shop.ListProductResponse
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.model.request.ConfirmShoppingBody
import com.bellavex.customer.model.request.ContactMessage
import com.bellavex.customer.model.response.ApplyPromotionResponse
import com.bellavex.customer.model.response.BannerResponse
import com.bellavex.customer.model.response.CategoryResponse
import com.bellavex.customer.model.response.CommonIndex
import com.bellavex.customer.model.response.ContactConfigResponse
import com.bellavex.customer.model.response.LoginReponse
import com.bellavex.customer.model.response.OrdersResponse
import com.bellavex.customer.model.response.PagingOrdersResponse
import com.bellavex.customer.model.response.PagingShoppingOrdersResponse
import com.bellavex.customer.model.response.PromotionBannerResponse
import com.bellavex.customer.model.response.SearchShopHistoryResponse
import com.bellavex.customer.model.response.ShoppingOrdersResponse
import com.bellavex.customer.model.response.TutorialResponse
import com.bellavex.customer.ui.login.sign_up.model.SignUpResponse
import com.bellavex.customer.ui.login.verify.model.VerifyCodeRequest

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Define all request interface
 */

interface APIs {

    /**
     * The response is wrapped in BaseResponse, unlike getTutorial or getCategories, whose response
     * types are used directly.
     */
    @GET("http://203.0.113.20:5000/api/v1/common/index")
    fun getSystemConfig(): Single<BaseResponse<CommonIndex>>

    @GET("http://203.0.113.10:5000/api/v1/tutorial")
    fun getTutorial(): Single<TutorialResponse>

    /**
     * Completable discards any response body, so subscribers learn only whether the request
     * succeeded.
     */
    @GET("http://203.0.113.10:5000/api/v1/common/language/{language}")
    fun changeLanguage(@Path("language") language: String): Completable

    /**
     * Sends the language in the path alongside the VerifyCodeRequest body. Retrofit rejects a null
     * path value, so callers must pass a non-null language even though the type is nullable.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/customers/language/{language}")
    fun changeLanguageInfoDevice(@Path("language") language: String?, @Body body: VerifyCodeRequest): Single<JsonObject>

    @GET("http://203.0.113.10:5000/api/v1/categories")
    fun getCategories(): Single<CategoryResponse>

    @GET("http://203.0.113.10:5000/api/v1/configuration/contact")
    fun getContactConfig(): Single<ContactConfigResponse>

    @POST("http://203.0.113.10:5000/api/v1/contact-us")
    fun sendContactMessage(@Body body: ContactMessage): Completable

    //region LOGIN
    @POST("http://203.0.113.10:5000/api/v1/customers/login")
    fun login(@Body body: JsonObject?): Single<LoginReponse>

    /**
     * signUp and signUpSkip take the same request and response types and differ only in the
     * endpoint they post to.
     */
    @POST("http://203.0.113.10:5000/api/v1/customers/sign-up")
    fun signUp(@Body signUpRequest: SignUpRequest): Single<SignUpResponse>

    @POST("http://203.0.113.10:5000/api/v1/customers/sign-up-skip")
    fun signUpSkip(@Body signUpRequest: SignUpRequest): Single<SignUpResponse>

    /**
     * Shares SignUpResponse with the sign-up calls, so one response model serves both steps.
     */
    @POST("http://203.0.113.10:5000/api/v1/customers/verify-code")
    fun verifyCode(@Body verifyRequest: VerifyCodeRequest): Single<SignUpResponse>

    /**
     * The body is a free-form JsonObject whose fields the caller must build.
     */
    @POST("http://203.0.113.10:5000/api/v1/customers/logout")
    fun logout(@Body body: JsonObject): Completable

    /**
     * When omitted, paging defaults to 0 and is still sent as paging=0.
     */
    @GET("http://203.0.113.10:5000/api/v1/banner")
    fun getListBanner(@Query("paging") paging: Int = 0): Single<BannerResponse>

    /**
     * With all defaults the query is order_type=<SERVICES type>,<RECOVERY
     * type>&in_bucket_status=5&paging=0&page=0&limit=3, with the two type codes joined by a single
     * comma. Passing null for type drops order_type from the query, since Retrofit skips null
     * query values.
     */
    @GET("http://203.0.113.10:5000/api/v1/car-services/orders")
    fun getCompletedOrders(
        @Query("order_type") type: String? = MultiOrderType.Type.SERVICES.type +
                "," + MultiOrderType.Type.RECOVERY.type,
        @Query("in_bucket_status") status: Int = 5,
        @Query("paging") paging: Int = 0,
        @Query("page") page: Int = 0,
        @Query("limit") limit: Int = 3
    ): Single<BaseResponse<ArrayList<OrderData>>>

    /**
     * Sorting defaults to sortType=-1 and sortBy=updatedAt.
     */
    @GET("http://203.0.113.10:5000/api/v1//car-services/tracking")
    fun getTrackingOrders(
        @Query("sortType") sortType: Int = -1,
        @Query("sortBy") sortBy: String? = "updatedAt"
    ): Single<BaseResponse<ArrayList<OrderData>>>

    /**
     * Uses the same path as getCompletedOrders and getOrders. Here page has no default and must be
     * supplied, limit defaults to 15, and a null query, orderType, sortBy or limit is left out of
     * the request.
     */
    @GET("http://203.0.113.10:5000/api/v1/car-services/orders")
    fun getPagingOrders(
        @Query("query") query: String?,
        @Query("order_type") orderType: String?,
        @Query("sortType") sortType: Int = -1,
        @Query("sortBy") sortBy: String? = "time_completed",
        @Query("is_subs_scheduled") isSubsSchedule: Int = 0,
        @Query("page") page: Int,
        @Query("limit") limit: Int? = 15
    ): Single<PagingOrdersResponse>

    //region ORDERS
    @GET("http://203.0.113.10:5000/api/v1/car-services/orders")
    fun getOrders(
        @Query("query") query: String?,
        @Query("order_type") orderType: String?,
        @Query("is_subs_scheduled") isSubsSchedule: Int = 0,
        @Query("paging") paging: Int = 0
    ): Single<OrdersResponse>
    //endregion

    //region SEARCH HISTORY
    @POST("http://203.0.113.10:5000/api/v1/customers/search")
    fun createSearchHistory(@Body jsonObject: JsonObject?): Single<JsonObject>

    /**
     * Both arguments are nullable: the defaults send page=0&limit=5, while an explicit null omits
     * that parameter entirely.
     */
    @GET("http://203.0.113.10:5000/api/v1/customers/search")
    fun getListSearchHistory(@Query("page") page: Int? = 0,
                             @Query("limit") limit: Int? = 5): Single<SearchShopHistoryResponse>

    /**
     * Returns the raw JsonObject rather than a typed response, so callers parse any result
     * themselves.
     */
    @DELETE("http://203.0.113.10:5000/api/v1/customers/search/{id}")
    fun deleteSearchHistory(@Path("id") id: String?): Single<JsonObject>
    // endregion

    //region product
    @GET("http://203.0.113.10:5000/api/v1/product")
    fun getProducts(@QueryMap options: Map<String, String>): Single<ListProductResponse>

    /**
     * Category data arrives inside the generic BaseResponse as a List, and paging defaults to 0.
     */
    @GET("http://203.0.113.10:5000/api/v1/product-categories")
    fun getShopCategories(@Query("paging") paging: Int = 0)
    : Single<BaseResponse<List<Category>>>
    //endregion

    //region SUBSCRIPTION
    @GET("http://203.0.113.10:5000/api/v1/user-subscription")
    fun getMySubscriptions(
        @Query("paging") paging: Int = 0,
        @Query("full") full: Int = 1
    ): Single<BaseResponse<ArrayList<Subscription>>>
    //endregion

    //region Shopping Cart
    @GET("http://203.0.113.10:5000/api/v1/shopping/cart")
    fun getShoppingCartDetails(): Single<BaseResponse<ShoppingCart>>

    /**
     * Shares its path with getPagingShoppingOrders, and tab selects which list is returned. This
     * variant sends paging (default 0) instead of page and limit.
     */
    @GET("http://203.0.113.10:5000/api/v1/shopping")
    fun getShoppingOrders(@Query("tab") query: String?,
                          @Query("paging")
                          paging: Int = 0)
    : Single<ShoppingOrdersResponse>

    /**
     * page must be supplied, and limit defaults to 15 but is omitted when null.
     */
    @GET("http://203.0.113.10:5000/api/v1/shopping")
    fun getPagingShoppingOrders(@Query("tab") query: String?,
                                @Query("page") page: Int,
                                @Query("limit") limit: Int? = 15)
    : Single<PagingShoppingOrdersResponse>

    /**
     * addToCart, updateCart and confirmShopping all return the resulting ShoppingCart wrapped in
     * BaseResponse.
     */
    @POST("http://203.0.113.10:5000/api/v1/shopping")
    fun addToCart(@Body body: ShoppingCart.Item): Single<BaseResponse<ShoppingCart>>

    /**
     * Posts a free-form JsonObject and returns the calculated ShoppingCart without naming a cart
     * id.
     */
    @POST("http://203.0.113.10:5000/api/v1/shopping/calc")
    fun calculateShoppingOrder(@Body body: JsonObject): Single<BaseResponse<ShoppingCart>>

    @GET("http://203.0.113.10:5000/api/v1/shopping/{id}")
    fun getShoppingCartDetailsByID(@Path("id") id: String?): Single<BaseResponse<ShoppingCart>>

    /**
     * updateCart's id is non-null, unlike getShoppingCartDetailsByID and deleteCart, where a null
     * id makes Retrofit throw when the request is built.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/shopping/{id}")
    fun updateCart(@Path("id") id: String,
                   @Body body: ShoppingCart.Item): Single<BaseResponse<ShoppingCart>>

    @DELETE("http://203.0.113.10:5000/api/v1/shopping/{id}")
    fun deleteCart(@Path("id") id: String?): Single<JsonObject>

    /**
     * The cart id goes in the path and the confirmation details go in the ConfirmShoppingBody.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/shopping/confirm/{id}")
    fun confirmShopping(@Path("id") id: String,
                        @Body body: ConfirmShoppingBody): Single<BaseResponse<ShoppingCart>>

    /**
     * Takes only the id in the path, sends no body and returns the raw JsonObject.
     */
    @DELETE("http://203.0.113.10:5000/api/v1/shopping/re-order/{id}")
    fun reOrderShop(@Path("id") id: String): Single<JsonObject>

    //endregion

    // region Banner
    @GET("http://203.0.113.10:5000/api/v1/promotion-banner")
    fun getPromotionBanners(): Single<PromotionBannerResponse>
    //endregion

    // region PROMOTION
    @POST("http://203.0.113.10:5000/api/v1/promotion-code/apply")
    fun applyPromotionCode(@Body body: OrderBody) : Single<ApplyPromotionResponse>
    //endregion
}
