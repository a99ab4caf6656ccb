/*
 * Holds a top-up payment as parsed by Gson and passed between Android components as a Parcelable.
 * The packages list carries services with their counts, and topUpsSub carries top-up prices.
 * topUpsServices joins the two by service slug, and topUpsServicePrice totals the joined list.
 * Each nullable field is parcelled behind an int presence flag, and the Parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.bellavex.common.feature.subscription.topups

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.Subscription
import kotlinx.parcelize.parcelableCreator

class TopUpsPayment(
    var packages: ArrayList<Subscription.SubscriptionService>? = null,
    @SerializedName("top_ups")
    var topUpsSub: ArrayList<Subscription.SubscriptionService>? = null,
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("payment_method")
    var paymentMethod: Int? = null,
    @SerializedName("payment_id")
    var paymentId: String? = null
) : Parcelable {

    /**
     * Sum of price times tCount over topUpsServices, e.g. 20 × 2 plus 15 × 1 gives 55.0; it is
     * recomputed, with prices rewritten, on every access.
     */
    val topUpsServicePrice: Double
        get() {
            var price = 0.0
            this.topUpsServices.forEach {
                price += it.price.getDefault().toDouble() * it.tCount.getDefault()
            }
            return price
        }

    /**
     * Packages with a positive tCount that have a top-up entry with the same slug, with price and
     * originalPrice overwritten on the package entries themselves; unmatched packages are dropped,
     * and a null packages gives an empty list.
     */
    val topUpsServices: ArrayList<Subscription.SubscriptionService>
        get() {
            val listTopUpsService = arrayListOf<Subscription.SubscriptionService>()
            this.packages?.filter { it.tCount.getDefault() > 0 }?.forEach {
                val topUpsSub = this.topUpsSub?.find { tUp -> tUp.service?.slug == it.service?.slug }
                if (topUpsSub != null) {
                    it.price = topUpsSub.price
                    it.originalPrice = topUpsSub.originalPrice
                    listTopUpsService.add(it)
                }
            }
            return listTopUpsService
        }

    /**
     * For each list, reads a presence flag, then the size, then that many services; then id, then
     * the paymentMethod flag and value, then paymentId.
     */
    constructor(parcel: Parcel) : this(
        packages = if (parcel.readInt() != 0) ArrayList<Subscription.SubscriptionService>().apply {
            val packagesSize = parcel.readInt()
            (0 until packagesSize).forEach {
                this.add(parcelableCreator<Subscription.SubscriptionService>().createFromParcel(parcel))
            }
        } else null,
        topUpsSub = if (parcel.readInt() != 0) ArrayList<Subscription.SubscriptionService>().apply {
            val topUpsSubSize = parcel.readInt()
            (0 until topUpsSubSize).forEach {
                this.add(parcelableCreator<Subscription.SubscriptionService>().createFromParcel(parcel))
            }
        } else null,
        id = parcel.readString()!!,
        paymentMethod = if (parcel.readInt() != 0) parcel.readInt() else null,
        paymentId = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1, the size and each item, or a lone 0 for null; an empty list writes 1 and 0 and
        // reads back as empty, not null.
        this.packages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { service ->
                service.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        this.topUpsSub?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { service ->
                service.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(this.id)

        // The flag keeps a null method distinct from every int value.
        this.paymentMethod?.let {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethod!!)
        } ?: parcel.writeInt(0)

        parcel.writeString(this.paymentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this companion to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TopUpsPayment> {
        override fun createFromParcel(parcel: Parcel): TopUpsPayment {
            return TopUpsPayment(parcel)
        }

        override fun newArray(size: Int): Array<TopUpsPayment?> {
            return arrayOfNulls(size)
        }
    }
}
