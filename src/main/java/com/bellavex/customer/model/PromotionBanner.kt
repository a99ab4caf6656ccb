package com.bellavex.customer.model

import com.bellavex.common.model.ImageDefault

/**
 * A promotion shown on the home row and the promotions list; url opens in the web view.
 */
data class PromotionBanner(
    var name: String? = null,
    var desc: String? = null,
    var url: String? = null,
    var image: ImageDefault? = null,
    var createdAt: String? = null,
    var startDate: String? = null,
    var endDate: String? = null
)
