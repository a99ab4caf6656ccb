/*
 * Customer profile that Gson maps from JSON keys such as "_id" and "cust_email", and that can be
 * passed between Android components as a Parcelable. Only the first seven string fields go through
 * a Parcel. Addresses, invite code, referral code, phone code, country and isSelected are not
 * written, so they come back null or false after unparceling. The write order in writeToParcel
 * must match the read order in the Parcel constructor.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Customer constructor(

    @SerializedName("_id")
    var custId: String? = null,

    @SerializedName("cust_device_id")
    var custDeviceId: String? = null,

    @SerializedName("cust_first_name")
    var custFirstName: String? = null,

    @SerializedName("cust_last_name")
    var custLastName: String? = null,

    @SerializedName("cust_city")
    var custCity: String? = null,

    @SerializedName("cust_mobile")
    var custMobile: String? = null,

    @SerializedName("cust_email")
    var custEmail: String? = null,

    @SerializedName("inv_code")
    var inviteCode: String? = null,

    @SerializedName("address")
    var addresses: ArrayList<Address>? = null,

    var referralCode: String? = null,

    var phoneNoCode: String? = null,
    var country: Country? = null) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so it always starts false and is never
     * parceled.
     */
    var isSelected: Boolean = false

    /**
     * Reads seven strings and passes them by position to the first seven constructor parameters,
     * so the order must match writeToParcel; every later parameter keeps its null default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Writes the seven strings in the same order the Parcel constructor reads them; adding a field
     * here without a matching read shifts every value read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custId)
        parcel.writeString(custDeviceId)
        parcel.writeString(custFirstName)
        parcel.writeString(custLastName)
        parcel.writeString(custCity)
        parcel.writeString(custMobile)
        parcel.writeString(custEmail)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            return Customer(parcel)
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }

}
