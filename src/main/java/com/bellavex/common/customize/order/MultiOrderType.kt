/*
 * Pairs an order category with a list of orders, where each category maps a comma-separated set of
 * type codes to a display string resource.
 */
package com.bellavex.common.customize.order

import androidx.annotation.StringRes
import com.bellavex.common.R
import com.bellavex.common.model.OrderData

class MultiOrderType(
    val type: Type = Type.SERVICES,
    val list: ArrayList<OrderData> = arrayListOf()
) {

    enum class Type(
        val type: String,
        @StringRes val idName: Int
    ) {
        SERVICES("1,2,3,6", R.string.services),
        RECOVERY("4", R.string.text_recovery),
        DONATE("7", R.string.label_donate),
        SUBS("8", R.string.text_subscription_schedule),
        SHOP("5", R.string.text_shop);

        companion object {
            fun getByValue(value: String?): Type {
                // Matches by substring, so a null value falls back to "1" and "6" finds SERVICES
                // through "1,2,3,6"; no match also gives SERVICES.
                return Type.values().find {
                    it.type.contains(value ?: "1")
                } ?: SERVICES
            }
        }
    }

}
