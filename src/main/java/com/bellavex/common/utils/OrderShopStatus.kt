/*
 * Maps order status codes "1" to "7" to a string resource and a color resource. Statuses without
 * their own color use colorAccent.
 */
package com.bellavex.common.utils

import com.bellavex.common.R

enum class OrderShopStatus(val value: String, val statusName: Int, val statusColor: Int = R.color.colorAccent) {
    Initiate("1", R.string.txt_added_to_cart),
    OrderPlaced("2", R.string.txt_order_placed),
    Processing("3", R.string.txt_processing),
    OutOfDelivery("4", R.string.txt_out_of_delivery),
    Delivered("5", R.string.txt_delivered, R.color.color_green),
    Cancelled("6", R.string.text_order_status_cancelled, R.color.color_red_carnation),
    Unpaid("7", R.string.text_order_status_unpaid, R.color.color_red_carnation);
    
    companion object {
        fun getByValue(value: String?): OrderShopStatus {
            // A null or unknown code such as "8" falls back to Initiate.
            return OrderShopStatus.values().firstOrNull { it.value == value } ?: Initiate
        }
    }
}
