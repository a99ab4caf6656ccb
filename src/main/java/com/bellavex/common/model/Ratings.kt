/*
 * Holds one customer rating with its review and chosen reasons, and maps a numeric rate to a label
 * string resource and a color resource.
 */
package com.bellavex.common.model

import com.google.gson.annotations.SerializedName
import com.bellavex.common.R

import java.util.ArrayList

class Ratings(
    @SerializedName("_id") val id: String? = null,
    val customer: Customer? = null,
    val review: String? = null,
    val createdAt: String? = null,
    val reason: ArrayList<Reason>? = null,
    val rate: Float? = null
) {

    /**
     * Trim drops the stray space when a name part or the whole customer is missing.
     */
    fun getCustomerName(): String {
        return "${customer?.custFirstName ?: ""} ${customer?.custLastName ?: ""}".trim()
    }

    companion object {
        /**
         * Example: 0 gives empty and transparent, 0.5 poor, 1.5 very bad, 3 bad, 4.5 good, 5 or
         * more excellent; anything else below 4 is red.
         */
        fun getRatingData(rate: Float): Pair<Int, Int> {
            return when {
                rate == 0.0.toFloat() -> Pair(R.string.txt_empty, R.color.color_transparent)
                rate < 4 -> Pair(
                    if (rate > 2) {
                        R.string.txt_bad
                    } else if (rate > 1) {
                        R.string.txt_very_bad
                    } else {
                        R.string.txt_poor
                    },
                    R.color.color_red_carnation
                )

                else -> if (rate < 5) Pair(R.string.txt_good, R.color.color_green) else Pair(
                    R.string.txt_excellent,
                    R.color.color_green
                )
            }
        }


    }

}
