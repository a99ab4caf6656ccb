package com.bellavex.common.utils

import com.bellavex.common.R

/**
 * Status of a car-service order. value is the status code as a string; the codes follow the
 * order's lifecycle, so comparing value.toInt() compares how far orders have come. adapterName and
 * adapterColor label the status in lists; the tracking texts differ for recovery and service
 * orders.
 */
enum class OrderStatus(
    val value: String,
    val adapterName: Int,
    val adapterColor: Int,
    val trackingTitleName: TrackingText,
    val trackingDescriptionName: TrackingText
) {
    Initiate(
        "0", R.string.text_order_status_initiate, R.color.colorAccent,
        TrackingText(R.string.text_tracking_title_pickup, R.string.text_tracking_title_arrival),
        TrackingText(R.string.text_order_status_initiate, R.string.text_order_status_initiate)
    ),
    Confirmed(
        "1", R.string.text_order_status_confirmed, R.color.colorAccent,
        TrackingText(R.string.text_tracking_title_pickup, R.string.text_tracking_title_arrival),
        TrackingText(R.string.text_order_status_confirmed, R.string.text_order_status_confirmed)
    ),
    Assigned(
        "2", R.string.text_order_status_assigned, R.color.colorPrimary,
        TrackingText(R.string.text_tracking_title_pickup, R.string.text_tracking_title_arrival),
        TrackingText(R.string.text_tracking_driver_assigned, R.string.text_tracking_ninja_assigned)
    ),
    EnRoute(
        "3", R.string.text_order_status_en_route, R.color.colorPrimary,
        TrackingText(R.string.text_tracking_title_pickup, R.string.text_tracking_title_arrival),
        TrackingText(R.string.text_tracking_driver_on_the_way, R.string.text_tracking_ninja_on_the_way)
    ),
    Started(
        "4", R.string.text_order_status_started, R.color.colorPrimary,
        TrackingText(R.string.text_tracking_title_drop, R.string.text_tracking_title_finish),
        TrackingText(R.string.text_tracking_car_picked_up, R.string.text_tracking_service_started)
    ),
    Completed(
        "5", R.string.text_order_status_completed, R.color.color_green,
        TrackingText(R.string.text_order_status_completed, R.string.text_order_status_completed),
        TrackingText(R.string.text_order_status_completed, R.string.text_order_status_completed)
    ),
    Cancelled(
        "6", R.string.text_order_status_cancelled, R.color.color_red_carnation,
        TrackingText(R.string.text_order_status_cancelled, R.string.text_order_status_cancelled),
        TrackingText(R.string.text_order_status_cancelled, R.string.text_order_status_cancelled)
    );

    /**
     * A string resource for recovery orders and one for the other service orders.
     */
    class TrackingText(val recovery: Int, val service: Int)

    val trackingName: Int
        get() = adapterName

    val trackingColor: Int
        get() = adapterColor

    companion object {
        /**
         * override, when given, is looked up instead of value (a confirmed donate order reports
         * its own progress that way). A null or unknown code falls back to Initiate.
         */
        fun getByValue(value: String?, override: Int? = null): OrderStatus {
            val code = override?.toString() ?: value
            return values().firstOrNull { it.value == code } ?: Initiate
        }

        fun isCompletedOrder(value: String?) = getByValue(value) == Completed

        fun isCancelledOrder(value: String?) = getByValue(value) == Cancelled

        /**
         * Finished for good: cancelled, or completed and already rated.
         */
        fun isCompletelyOrder(value: String?, isRated: Boolean) =
            isCancelledOrder(value) || isCompletedOrder(value) && isRated

        @JvmName("isCompletedOrderValue")
        fun String?.isCompletedOrder() = isCompletedOrder(this)

        @JvmName("isCancelledOrderValue")
        fun String?.isCancelledOrder() = isCancelledOrder(this)

        fun isStartedOrder(value: String?) = getByValue(value) == Started

        fun isAssignedOrder(value: String?) = getByValue(value) == Assigned

        fun isConfirmedOrder(value: String?) = getByValue(value) == Confirmed

        /**
         * Confirmed or assigned: accepted, and nobody on the way yet.
         */
        fun isApprovedOrder(value: String?) = getByValue(value).let { it == Confirmed || it == Assigned }

        /**
         * En route or started: the work on the order is under way.
         */
        fun isProcessingOrder(value: String?) = getByValue(value).let { it == EnRoute || it == Started }

        /**
         * En route: the staff member's position is the one to follow on the map.
         */
        fun isTrackingStaffLocation(value: String?) = getByValue(value) == EnRoute
    }
}
