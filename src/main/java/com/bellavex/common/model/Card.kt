package com.bellavex.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bellavex.common.utils.AESUtils
import kotlinx.parcelize.Parcelize

/**
 * A saved payment card. The server sends the expiry date encrypted with the customer's id, as the
 * app sends it; transform decrypts it.
 */
@Parcelize
data class Card(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("cc_card_exp_date")
    var expDate: String? = null,
    @SerializedName("cc_is_default")
    var isDefault: Boolean? = null,
    @SerializedName("cc_card_name")
    var cardName: String? = null,
    @SerializedName("cc_card_type")
    var cardType: String? = null,
    @SerializedName("cc_last_digits")
    var lastDigits: String? = null,
    // 1 for a usable card
    var status: Int? = null
) : Parcelable

/**
 * Decrypts the expiry date with the customer's id, in place, and returns the same card.
 */
fun Card.transform(custId: String): Card = apply {
    expDate = expDate?.let { AESUtils.decryptAESCBCPKCS7Padding(it, custId) }
}
