package com.bellavex.common.model

enum class ReferAction(val action:String) {
    OrderNow("order_now"),
    Redirect("redirect_to"),
    Subscription("subscription_now"),
    ;

    companion object {
        // Returns the matching action, or an empty string when none matches
        fun getByValue(value: String?): Any {
            // Exact, case-sensitive match. A null value never matches and gets the empty string.
            values().forEach {
                if (it.action == value) return it
            }
            return ""
        }
    }
}
