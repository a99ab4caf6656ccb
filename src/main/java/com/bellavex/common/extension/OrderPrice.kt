package com.bellavex.common.extension

import com.bellavex.common.R

/**
 * colorLabel and colorPrice hold color resource ids, not color values; both default to black.
 */
data class OrderPrice(
    var label: String,
    var colorLabel: Int = R.color.black,
    var colorPrice: Int = R.color.black,
    var price: String? = null,
    var description: String? = null,
    var isDiscount: Boolean = false,
    var isPriceBold: Boolean = false,
    var isLabelBold: Boolean = false,
    var isPriceParsing: Boolean = true,
    var isShowBreakLine: Boolean = false
)
