/*
 * Maps deep-link path strings to app screens; HOME has no path and serves as the fallback.
 */
package com.bellavex.customer.model

enum class DeepLink(val path: String? = null) {
    HOME,
    FAQS("faq_screen"),
    FREE_WASH("free_washes_screen"),
    SUBSCRIPTION("subscription_screen"),
    CONTACT("contact_screen"),
    PAYMENT("payment_screen"),
    MY_ORDERS("my_orders_screen"),
    PROFILE("profile_screen"),
    CAR_WASH("wash_services_screen"),
    ADD_CAR("add_car_screen"),
    ADD_CARD("add_card_screen"),
    MY_RIDES("my_rides_screen"),
    BANNER("banner"),
    SUBSCRIPTION_ACTION("subscription_action"),
    ;

    companion object {
        /**
         * Matches on path. A null value matches HOME's null path, and an unknown value falls back
         * to HOME, so "faq_screen" gives FAQS and "xyz" gives HOME.
         */
        fun getByValue(value: String?): DeepLink =
            values().find { it.path == value } ?: HOME

    }
}
