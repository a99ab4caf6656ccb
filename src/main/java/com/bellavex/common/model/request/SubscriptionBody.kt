/*
 * Gathers a subscription id, payment method and id, promotion code, top-ups, schedule choice and
 * cars into one Gson request body, whose snake_case keys come from SerializedName while cars keeps
 * its property name; Parcelize lets it move between screens.
 */
package com.bellavex.common.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.bellavex.common.model.Subscription
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubscriptionBody(
    @SerializedName("subscription_id")
    var id: String? = null,
    @SerializedName("payment_method")
    var paymentMethod: Int? = null,
    @SerializedName("payment_id")
    var paymentId: String? = null,
    @SerializedName("promotion_code")
    var promotionCode: String? = null,
    @SerializedName("topup")
    var topUps: ArrayList<TopUps>? = null,
    @SerializedName("is_continue_current_schedule")
    var isContinueCurrentSchedule: Int? = null,
    var cars: ArrayList<Subscription.SubscriptionCar>? = null
) : Parcelable {

    /**
     * One top-up entry, a slug with its count, also reused by TopUpsBody.
     */
    @Parcelize
    data class TopUps(var slug: String? = null, var count: Int? = null) : Parcelable
}
