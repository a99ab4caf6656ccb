/*
 * Declares the Retrofit service that the app uses for map lookups, addresses, payment cards,
 * scheduling, orders, notifications, ratings, subscriptions, staff actions, vehicles, photo
 * uploads, FAQs and reason lists. Retrofit builds the implementation from the annotations. Each
 * call fills the path placeholders and query parameters from its arguments, serialises any body
 * through the configured converter and maps the reply into the declared type. Most methods return
 * an RxJava Single, which runs the request once per subscription and delivers either the parsed
 * body or an error; Completable endpoints discard the body, getCards yields an Observable and the
 * customer token refresh hands back a raw Call. Every endpoint except getLocation carries an
 * absolute URL, which overrides the client's base URL.
 */
package com.bellavex.common.service

import com.google.gson.JsonObject
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.BrandTinting
import com.bellavex.common.model.Card
import com.bellavex.common.model.Customer
import com.bellavex.common.model.Day
import com.bellavex.common.model.Directions
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.Notification
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Ratings
import com.bellavex.common.model.Reason
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.VehicleType
import com.bellavex.common.model.request.AddCarBody
import com.bellavex.common.model.request.ConfirmLocation
import com.bellavex.common.model.request.ConfirmRequestOrderBody
import com.bellavex.common.model.request.CustomerScheduleBody
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.request.RatingBody
import com.bellavex.common.model.request.RequestOrderBody
import com.bellavex.common.model.request.SubscriptionBody
import com.bellavex.common.model.request.TopUpsBody
import com.bellavex.common.model.response.AddCarResponse
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.response.CityResponse
import com.bellavex.common.model.response.ColorsResponse
import com.bellavex.common.model.response.FAQsAnswerResponse
import com.bellavex.common.model.response.FAQsQuestionResponse
import com.bellavex.common.model.response.FAQsSubscriptionResponse
import com.bellavex.common.model.response.GeoResponse
import com.bellavex.common.model.response.HourResponse
import com.bellavex.common.model.response.ListCarsResponse
import com.bellavex.common.model.response.ManufacturerResponse
import com.bellavex.common.model.response.ModelYearCarResponse
import com.bellavex.common.model.response.NinjaRatingsResponse
import com.bellavex.common.model.response.NotificationListResponse
import com.bellavex.common.model.response.PhotoResponse
import com.bellavex.common.model.response.RefreshTokenResponse
import com.bellavex.common.model.response.ScheduleSettingsResponse
import com.bellavex.common.model.response.SearchMapResponse
import com.bellavex.common.model.response.ServicesResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin default arguments below are filled in by the Kotlin caller before the proxy is invoked,
 * so Retrofit always receives concrete values; Java callers get no overloads and must pass every
 * argument.
 */
interface CommonAPIs {
    /**
     * The relative json path is resolved against the base URL given when the Retrofit instance is
     * built, and Retrofit requires that base URL to end in a slash.
     */
    @GET("json")
    fun getLocation(): Single<GeoResponse>

    /**
     * Both query and key are URL-encoded into the query string, so the key travels in the request
     * URL on every search.
     */
    @GET("https://maps.googleapis.com/maps/api/place/textsearch/json")
    fun getSearchResult(
        @Query("query") query: String,
        @Query("key") key: String
    ): Single<SearchMapResponse>

    /**
     * The reply is parsed straight into Directions, without the BaseResponse wrapper used by most
     * endpoints here.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    fun getDirection(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") key: String
    ): Single<Directions>

    /**
     * A null catId is dropped from the query string, but the empty-string defaults for lat, lng
     * and carId are still sent, so the server receives lat= rather than no lat parameter at all.
     */
    @GET("http://203.0.113.10:5000/api/v1/categories/subs-date-avaible")
    fun dateAvailableSchedule(
        @Query("category_id") catId: String?, @Query("date") date: String,
        @Query("lat") lat: String? = "", @Query("lng") lng: String? = "",
        @Query("car_id") carId: String? = ""
    ): Single<ScheduleSettingsResponse>

    /**
    Address
     */

    @GET("http://203.0.113.10:5000/api/v1/{ninja}/address")
    fun getAddress(
        @Path("ninja") ninja: String = "",
        @Query("cust_id") custId: String? = null,
        @Query("paging") page: Int = 0
    ): Single<BaseResponse<ArrayList<Address>>>

    /**
     * The Address is serialised as the JSON body; cust_id is omitted when null, and the request
     * then carries no customer id.
     */
    @POST("http://203.0.113.10:5000/api/v1/{ninja}/address")
    fun createAddress(
        @Path("ninja") ninja: String = "",
        @Query("cust_id") custId: String? = null,@Body body: Address
    ): Single<BaseResponse<Address>>

    /**
     * Retrofit throws IllegalArgumentException for a null path value when the call is built, so id
     * must be non-null at call time even though it is typed nullable.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/{ninja}/address/{id}")
    fun updateAddress(
        @Path("ninja") ninja: String = "",
        @Path("id") id: String?, @Query("cust_id") custId: String? = null, @Body body: Address
    ): Single<BaseResponse<Address>>

    /**
     * Completable completes on a 2xx status and errors otherwise, ignoring any response body; the
     * same non-null id rule applies.
     */
    @DELETE("http://203.0.113.10:5000/api/v1/{ninja}/address/{id}")
    fun deleteAddress(
        @Path("ninja") ninja: String = "",
        @Path("id") id: String?, @Query("cust_id") custId: String? = null
    ): Completable



    /**
    Card
     */

    @GET("http://203.0.113.10:5000/api/v1/{ninja}/payment/credit-card")
    fun getCards(
        @Path("ninja") ninja: String = "",
        @Query("cust_id") custId: String? = null,
        @Query("paging") paging: Int = 0
    ): Observable<BaseResponse<List<Card>>>

    /**
     * The body is an untyped JsonObject, so the field names the server receives depend entirely on
     * the code that builds it.
     */
    @POST("http://203.0.113.10:5000/api/v1/{ninja}/payment/credit-card")
    fun createCard(
        @Path("ninja") ninja: String = "",
        @Body body: JsonObject
    ): Single<BaseResponse<Card>>

    /**
     * Unlike createCard, this route has no {ninja} segment and returns a raw JsonObject, so
     * callers read the result fields themselves.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/payment/credit-card/{id}")
    fun updateCard(
        @Path("id") cardId: String,
        @Body jsonObject: JsonObject
    ): Single<JsonObject>


    /**
     * With a Single result, a 2xx reply must still carry a body that the converter can parse into
     * a JsonObject, whereas deleteAddress and deleteCar use Completable and ignore the body.
     */
    @DELETE("http://203.0.113.10:5000/api/v1/payment/credit-card/{id}")
    fun deleteCard(
        @Path("id") cardId: String
    ): Single<JsonObject>


    /**
     * catId and subsId are non-null and therefore always sent; lat and lng default to empty
     * strings that are sent as empty parameters.
     */
    @GET("http://203.0.113.10:5000/api/v1/{ninja}/categories/date-available")
    fun getScheduleSettings(
        @Path("ninja") ninja: String = "",
        @Query("category_id") catId: String, @Query("subs_id") subsId: String,
        @Query("lat") lat: String? = "", @Query("lng") lng: String? = ""
    ): Single<ScheduleSettingsResponse>

    /**
     * Unlike getScheduleSettings, catId and date here are nullable and are left out of the query
     * when null.
     */
    @GET("http://203.0.113.10:5000/api/v1/{ninja}/categories/timeavailable")
    fun getTimeAvailable(
        @Path("ninja") ninja: String = "",
        @Query("category_id") catId: String?, @Query("date") date: String?,
        @Query("lat") lat: String? = "", @Query("lng") lng: String? = ""
    ): Single<HourResponse>

    /**
     * The expiry change is posted as a JsonObject to its own route rather than through the PATCH
     * in updateCard.
     */
    @POST("http://203.0.113.10:5000/api/v1/{ninja}/payment/credit-card/credit-card-upd-expire-date")
    fun updateCardExpiry(
        @Path("ninja") ninja: String = "",
        @Body body: JsonObject
    ): Single<BaseResponse<Card>>

    /**
     * Takes no parameters and returns the whole city list in a single CityResponse.
     */
    @GET("http://203.0.113.10:5000/api/v1/countries/cities")
    fun getCities(): Single<CityResponse>

    /**
     * Each filter defaults to null and is omitted when null, so a call with no arguments sends no
     * filters. The Kotlin names differ from the wire names: carId is sent as ot_id, vehicleType as
     * car_type and subId as subscription_id.
     */
    @GET("http://203.0.113.10:5000/api/v1/services")
    fun getListService(
        @Query("ot_id") carId: String? = null,
        @Query("car_type") vehicleType: String? = null,
        @Query("subscription_id") subId: String? = null,
        @Query("bucket_id") bucketId: String? = null
    ): Single<ServicesResponse>

    /**
     * paging defaults to 0 and is always sent, because an Int query value can never be null.
     */
    @GET("http://203.0.113.10:5000/api/v1/services/subs")
    fun getListSubService(@Query("paging") page: Int = 0): Single<BaseResponse<ArrayList<Service.SubService>>>

    /**
     * Follows the same always-sent paging convention as getListSubService.
     */
    @GET("http://203.0.113.10:5000/api/v1/services/brands")
    fun getListBrandTinting(@Query("paging") page: Int = 0): Single<BaseResponse<ArrayList<BrandTinting>>>

    /**
     * The OrderBody is serialised as JSON, and the created OrderData comes back inside
     * BaseResponse.
     */
    @POST("http://203.0.113.10:5000/api/v1/car-services/orders")
    fun placeOrder(
        @Body orderType: OrderBody
    ): Single<BaseResponse<OrderData>>

    /**
     * Reuses OrderBody with PATCH; the body comes first and order_id second, so positional callers
     * must keep that order.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/car-services/orders/bucket/{order_id}")
    fun editOrder(
        @Body orderType: OrderBody,
        @Path("order_id")
        orderId: String
    ): Single<BaseResponse<OrderData>>

    /**
     * Cancellation details go in a free-form JsonObject body, and the updated OrderData is
     * returned.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/car-services/cancel/{order_id}")
    fun cancelOrder(
        @Path("order_id") orderId: String,
        @Body body: JsonObject
    ): Single<BaseResponse<OrderData>>

    /**
     * There is no body parameter, so Retrofit sends this PATCH with an empty request body.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/car-services/orders/box-ready/{id}")
    fun confirmBoxReady(
        @Path("id") orderId: String
    ): Single<BaseResponse<OrderData>>

    /**
     * Path values are URL-encoded by default, so customerNinja must be a single segment; a slash
     * inside it would be sent as %2F. The PATCH goes out with an empty body and the reply body is
     * ignored.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/{type}/notifications/{id}")
    fun markReadNotification(
        @Path("type") customerNinja: String,
        @Path("id") id: String
    ): Completable

    /**
     * limit defaults to 15 per page, while page has no default and is always sent.
     */
    @GET("http://203.0.113.10:5000/api/v1/{type}/notifications")
    fun getNotifications(
        @Path("type") customerNinja: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 15
    ): Single<NotificationListResponse>

    /**
     * Uses the same {type} segment as the notification list and fetches one Notification by id.
     */
    @GET("http://203.0.113.10:5000/api/v1/{type}/notifications/{id}")
    fun getNotificationDetails(
        @Path("type") type: String,
        @Path("id") id: String,
    ): Single<BaseResponse<Notification>>

    /**
     * gteRating is a Number written with toString, so the default 4 is sent as 4 and a Double such
     * as 4.5 is sent as 4.5; page has no default.
     */
    @GET("http://203.0.113.10:5000/api/v1/cleaner/ratings/{id}")
    fun getNinjaRatings(
        @Path("id")
        ninjaId: String,
        @Query("gteRating")
        gteRating: Number = 4,
        @Query("page")
        page: Int
    ): Single<NinjaRatingsResponse>

    /**
     * The RatingBody is serialised as JSON, and the stored Ratings comes back inside BaseResponse.
     */
    @POST("http://203.0.113.10:5000/api/v1/cleaner/rate")
    fun sendReviewRating(
        @Body
        body: RatingBody
    ): Single<BaseResponse<Ratings>>

    /**
     * Both path segments select the calculator route. ninja defaults to null, which Retrofit
     * rejects as a path value, so callers must pass it explicitly; folder has no default.
     */
    @POST("http://203.0.113.10:5000/api/v1/{ninja}/{folder}/calc")
    fun orderCalculator(
        @Path("ninja") ninja: String? = null,
        @Path("folder") folder: String,
        @Body body: OrderBody
    ): Single<BaseResponse<OrderCalculator>>

    /**
     * Fetches an order's OrderData through the ninja buckets route, while getOrderDetails uses the
     * car-services route.
     */
    @GET("http://203.0.113.10:5000/api/v1/ninja/buckets/{order_id}")
    fun getOrderRequestDetails(
        @Path("order_id") orderId: String
    ): Single<BaseResponse<OrderData>>

    /**
     * Reads the same bucket path that editOrder patches.
     */
    @GET("http://203.0.113.10:5000/api/v1/car-services/orders/bucket/{order_id}")
    fun getOrderDetails(
        @Path("order_id") orderId: String
    ): Single<BaseResponse<OrderData>>


    /**
     * Takes a raw JsonObject and returns one, with no typed request or response.
     */
    @POST("http://203.0.113.10:5000/api/v1/ninja/requests")
    fun requestAddVehicle(@Body jsonObject: JsonObject): Single<JsonObject>

    /**
     * Shares the ninja/requests/{id} route and the PATCH verb with fleetConfirmOrderRequest; only
     * the body and result types differ.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/ninja/requests/{id}")
    fun confirm(
        @Path("id") id: String,
        @Body jsonObject: JsonObject
    ): Single<JsonObject>

    /**
     * gteRating is a String here, defaulting to "4.6", unlike the Number used in getNinjaRatings.
     * lat and lng default to empty strings that are still sent, while custId and limit are omitted
     * when null.
     */
    @GET("http://203.0.113.10:5000/api/v1/cleaner/recommended")
    fun getNinjasAvailable(
        @Query("gteRating") gteRating: String = "4.6",
        @Query("lat") lat: String = "",
        @Query("lng") lng: String = "",
        @Query("cust_id") custId: String? = null,
        @Query("limit") limit: Int? = null
    ): Single<BaseResponse<List<Ninja>>>

    /**
     * The duration change is sent as a free-form JsonObject keyed by order id, and the raw
     * JsonObject reply is returned.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/car-services/orders/bucket/locate/{order_id}")
    fun updateBucketDuration(
        @Path("order_id") id: String,
        @Body jsonObject: JsonObject
    ): Single<JsonObject>

    ///Customer API
    @POST("http://203.0.113.10:5000/api/v1/customers/refresh-token")
    fun refreshTokenForCustomer(
        @Body body: JsonObject
    ): Call<RefreshTokenResponse>

    /**
     * Posts the ConfirmLocation body and returns the Area that the server reports for it.
     */
    @POST("http://203.0.113.10:5000/api/v1/{ninja}/services/detectPoint")
    fun confirmLocation(
        @Path("ninja") ninja: String = "",
        @Body body: ConfirmLocation
    ): Single<BaseResponse<Area>>

    /**
     * Uses PUT rather than PATCH, and the whole JsonObject body goes to the customers route with
     * no id in the path.
     */
    @PUT("http://203.0.113.10:5000/api/v1/customers")
    fun updateInfo(
        @Body body: JsonObject
    ): Single<BaseResponse<Customer>>


    /**
     * time is omitted when null; when set, the Long is sent as its decimal digits.
     */
    @GET("http://203.0.113.10:5000/api/v1/subscription/times")
    fun getSubscriptionTimes(
        @Query("time") time: Long? = null
    ): Single<BaseResponse<ArrayList<Day>>>

    /**
     * Reads the plain subscription route, using the always-sent paging default of 0.
     */
    @GET("http://203.0.113.10:5000/api/v1/subscription")
    fun getSubscriptions(
        @Query("paging") page: Int = 0
    ): Single<BaseResponse<ArrayList<Subscription>>>

    /**
     * Follows the same parameter rules as dateAvailableSchedule without car_id, but returns a list
     * of Day.
     */
    @GET("http://203.0.113.10:5000/api/v1/categories/subs-timeavailable")
    fun getSubscriptionAvailableTimes(
        @Query("category_id") catId: String?, @Query("date") date: String,
        @Query("lat") lat: String? = "", @Query("lng") lng: String? = ""
    ): Single<BaseResponse<ArrayList<Day>>>

    /**
     * The SubscriptionBody is serialised as the JSON body.
     */
    @POST("http://203.0.113.10:5000/api/v1/user-subscription")
    fun placeOrderSubscription(
        @Body body: SubscriptionBody
    ): Single<BaseResponse<Subscription>>


    /**
     * Adds a car by sending a free-form JsonObject as a PATCH to the subscription id.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/{id}")
    fun addSubscriptionCar(
        @Path("id") id: String,
        @Body body: JsonObject
    ): Single<BaseResponse<Subscription>>

    /**
     * The payment change is a free-form JsonObject, and the updated Subscription is returned.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/payment/{id}")
    fun updateSubscriptionPayment(
        @Path("id") id: String,
        @Body body: JsonObject
    ): Single<BaseResponse<Subscription>>


    /**
     * Lists subscriptions from the user-subscription route, while getSubscriptions reads the plain
     * subscription route.
     */
    @GET("http://203.0.113.10:5000/api/v1/user-subscription")
    fun getMySubscriptions(
        @Query("paging") page: Int = 0
    ): Single<BaseResponse<ArrayList<Subscription>>>


    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/cancel/{id}")
    fun cancelSubscription(
        @Path("id") id: String,
        @Body body: JsonObject?
    ): Single<BaseResponse<Subscription>>

    /**
     * Sends a DELETE with both a path id and a car_id query, and the reply still carries the
     * Subscription.
     */
    @DELETE("http://203.0.113.10:5000/api/v1/schedule/car/{id}")
    fun deleteSubscriptionCar(
        @Path("id") id: String,
        @Query("car_id") carId: String
    ): Single<BaseResponse<Subscription>>

    /**
     * The availability change is sent as a JsonObject to the same schedule/car/{id} path that
     * deleteSubscriptionCar uses.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/schedule/car/{id}")
    fun changeSubscriptionCarAvailable(
        @Path("id") id: String,
        @Body body: JsonObject
    ): Single<BaseResponse<Subscription>>

    /**
     * The parameter named jsonObject is actually a typed TopUpsBody, which the converter
     * serialises.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/topup/{id}")
    fun chargeTopUps(
        @Path("id") id: String,
        @Body jsonObject: TopUpsBody
    ): Single<BaseResponse<Subscription>>

    /**
     * Retrofit accepts hyphens in path placeholder names, so {cus-subID} is valid; the renew,
     * reactivate and auto-renew routes use the same name.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/update-car/{cus-subID}")
    fun modifyCarSubscriptionSubscription(
        @Path("cus-subID") id: String,
        @Body body: SubscriptionBody
    ): Single<BaseResponse<Subscription>>

    /**
     * The matching price calculation is calculateAmountSubscriptionRenew, which sends the same
     * SubscriptionBody shape to calc_renew.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/renew/{cus-subID}")
    fun renewSubscription(
        @Path("cus-subID") id: String,
        @Body body: SubscriptionBody
    ): Single<BaseResponse<Subscription>>

    /**
     * Sends the same SubscriptionBody type as renew, but to the active route.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/active/{cus-subID}")
    fun reactiveSubscription(
        @Path("cus-subID") id: String,
        @Body body: SubscriptionBody
    ): Single<BaseResponse<Subscription>>

    /**
     * id is typed nullable, but Retrofit needs a non-null path value when the call is built.
     */
    @GET("http://203.0.113.10:5000/api/v1/user-subscription/{id}")
    fun getSubscriptionDetails(
        @Path("id") id: String?
    ): Single<BaseResponse<Subscription>>

    /**
     * Posts to the calc route and returns a Subscription built from the same SubscriptionBody that
     * placeOrderSubscription takes.
     */
    @POST("http://203.0.113.10:5000/api/v1/user-subscription/calc")
    fun calculateAmountSubscription(
        @Body body: SubscriptionBody
    ): Single<BaseResponse<Subscription>>

    /**
     * This is the calculation counterpart of modifyCarSubscriptionSubscription and sends the same
     * SubscriptionBody.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/calc_update_cars/{id}")
    fun calculateAmountSubscriptionModifyCar(
        @Path("id") id: String,
        @Body body: SubscriptionBody
    ): Single<BaseResponse<Subscription>>

    /**
     * Carries the subscription id in the path plus a SubscriptionBody, like renewSubscription.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/calc_renew/{id}")
    fun calculateAmountSubscriptionRenew(
        @Path("id") id: String,
        @Body body: SubscriptionBody
    ): Single<BaseResponse<Subscription>>


    /**
     * Takes the nested Subscription.SubscriptionSchedule type as its body.
     */
    @POST("http://203.0.113.10:5000/api/v1/schedule")
    fun addSchedule(
        @Body body: Subscription.SubscriptionSchedule
    ): Single<BaseResponse<Subscription>>

    /**
     * The CustomerScheduleBody is serialised as JSON, and a Subscription is returned.
     */
    @POST("http://203.0.113.10:5000/api/v1/schedule/placeOrder")
    fun placeSchedule(
        @Body jsonObject: CustomerScheduleBody
    ): Single<BaseResponse<Subscription>>

    /**
     * id defaults to null, and Retrofit rejects a null path value, so a real id must be passed.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/schedule/{id}")
    fun editSchedule(
        @Path("id") id: String? = null,
        @Body body: Subscription.SubscriptionSchedule
    ): Single<BaseResponse<Subscription>>

    /**
     * Follows the same id rule as editSchedule; the reply body is parsed into a Subscription.
     */
    @DELETE("http://203.0.113.10:5000/api/v1/schedule/{id}")
    fun deleteSchedule(
        @Path("id") id: String? = null
    ): Single<BaseResponse<Subscription>>

    /**
     * The auto-renew flag travels in a free-form JsonObject body.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/user-subscription/set_auto_renew/{cus-subID}")
    fun setAutoRenewSubscription(
        @Path("cus-subID") id: String,
        @Body body: JsonObject
    ): Single<BaseResponse<Subscription>>

    /**
     * Staff API
     */

    @POST("http://203.0.113.10:5000/api/v1/ninja/requests/{id}")
    fun staffRequestOrder(
        @Path("id") id: String = "",
        @Body body: RequestOrderBody
    ): Single<BaseResponse<OrderData>>

    /**
     * This is the PATCH counterpart of staffRequestOrder on the same path; with the empty default
     * id, the final path segment is blank.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/ninja/requests/{id}")
    fun fleetConfirmOrderRequest(
        @Path("id") id: String = "",
        @Body body: ConfirmRequestOrderBody
    ): Single<BaseResponse<OrderData>>

    /**
     * The manufacturer value is URL-encoded, so a name that contains spaces or slashes stays
     * within one path segment.
     */
    @GET("http://203.0.113.10:5000/api/v1/manufacturer/model/{manufacturer}")
    fun getModels(
        @Path("manufacturer") manufacturer: String
    ): Single<ModelYearCarResponse>

    /**
     * The customer fields come from a free-form JsonObject posted to the ninja customer route.
     */
    @POST("http://203.0.113.10:5000/api/v1/ninja/customer")
    fun createCustomer(
        @Body body: JsonObject
    ): Single<BaseResponse<Customer>>

    /**
     * Takes the same OrderBody as placeOrder, but posts it to the ninja buckets route.
     */
    @POST("http://203.0.113.10:5000/api/v1/ninja/buckets")
    fun createOrderFromStaff(
        @Body body: OrderBody
    ): Single<BaseResponse<OrderData>>

    /**
     * Vehicle
     */

    @GET("http://203.0.113.10:5000/api/v1/manufacturer")
    fun getManufacturer(): Single<ManufacturerResponse>

    /**
     * otId is sent as ot_type and vehicleType as type, and each is omitted when null.
     */
    @GET("http://203.0.113.10:5000/api/v1/vehicle-type")
    fun getListVehicleType(
        @Query("ot_type") otId: Int? = null,
        @Query("type") vehicleType: String? = null
    ): Single<BaseResponse<ArrayList<VehicleType>>>

    /**
     * Takes no parameters and returns the full colour list.
     */
    @GET("http://203.0.113.10:5000/api/v1/colors")
    fun getColors(): Single<ColorsResponse>

    /**
     * Uses page rather than paging as the query name, and defaults it to 0.
     */
    @GET("http://203.0.113.10:5000/api/v1/customer-cars")
    fun getCars(
        @Query("page") page: Int = 0
    ): Single<ListCarsResponse>

    /**
     * The AddCarBody is serialised as JSON, and the reply is AddCarResponse rather than a
     * BaseResponse.
     */
    @POST("http://203.0.113.10:5000/api/v1/customer-cars/create")
    fun createCar(
        @Body
        body: AddCarBody
    ): Single<AddCarResponse>

    /**
     * Uses the same AddCarBody and AddCarResponse as createCar, but posts to the ninja cars route.
     */
    @POST("http://203.0.113.10:5000/api/v1/ninja/cars")
    fun createCarFromStaff(
        @Body
        body: AddCarBody
    ): Single<AddCarResponse>

    /**
     * Sends the full AddCarBody as a PATCH to the car id.
     */
    @PATCH("http://203.0.113.10:5000/api/v1/customer-cars/{id}")
    fun updateCar(
        @Path("id") id: String,
        @Body
        body: AddCarBody
    ): Single<AddCarResponse>

    /**
     * Completable completes on any 2xx status and ignores the reply body.
     */
    @DELETE("http://203.0.113.10:5000/api/v1/customer-cars/{id}")
    fun deleteCar(
        @Path("id") id: String,
    ): Completable


    /**
     * Photo API
     */

    @Multipart
    @POST("http://203.0.113.10:5000/api/v1/medias/images")
    fun uploadPhoto(
        @Part images: MultipartBody.Part
    ): Single<PhotoResponse>

    @Multipart
    @POST("http://203.0.113.10:5000/api/v1/ninja/images")
    fun uploadStaffPhoto(
        @Part images: MultipartBody.Part
    ): Single<PhotoResponse>

    /**
     * FAQ API
     */

    @GET("http://203.0.113.10:5000/api/v1/faq")
    fun getFAQsQuestion(): Single<FAQsQuestionResponse>

    /**
     * Takes no parameters and returns the subscription FAQ list.
     */
    @GET("http://203.0.113.10:5000/api/v1/faq/subs")
    fun getListFAQsSubscription(): Single<FAQsSubscriptionResponse>

    /**
     * idFAQ is inserted as a single encoded path segment.
     */
    @GET("http://203.0.113.10:5000/api/v1/faq/subs/{idFAQ}")
    fun getDetailFAQSubscription(@Path("idFAQ") idFAQ: String): Single<FAQsAnswerResponse>

    /**
     * Returns the same FAQsAnswerResponse type as the subscription FAQ detail.
     */
    @GET("http://203.0.113.10:5000/api/v1/faq/{id}")
    fun getFAQsAnswer(@Path("id") id: String): Single<FAQsAnswerResponse>

    /**
     * Reasons API
     */

    @GET("http://203.0.113.10:5000/api/v1/reason/order-cancel")
    fun getListCancelOrderReason(@Query("paging") page: Int = 0): Single<BaseResponse<ArrayList<Reason>>>

    /**
     * Follows the same always-sent paging default as the order-cancel reason list.
     */
    @GET("http://203.0.113.10:5000/api/v1/reason/subs-cancel")
    fun getListCancelReason(@Query("paging") page: Int = 0): Single<BaseResponse<ArrayList<Reason>>>

    /**
     * Uses the unfiltered reason route with the same paging convention.
     */
    @GET("http://203.0.113.10:5000/api/v1/reason")
    fun getListReason(@Query("paging") page: Int = 0): Single<BaseResponse<ArrayList<Reason>>>
}
