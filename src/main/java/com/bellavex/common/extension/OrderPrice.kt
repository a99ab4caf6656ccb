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
) {
    /**
     * The row form of the order price lists: title and value with their colours; dashLine shows
     * the break line. A value that is no number (the payment method) is shown as it is.
     * descriptionCenter, spaceTitle and extraCar change nothing in the row.
     */
    constructor(
        title: String,
        titleTextColor: Int = R.color.black,
        valueTextColor: Int = R.color.black,
        value: String? = null,
        description: String? = null,
        descriptionCenter: Boolean = false,
        dashLine: Boolean = false,
        spaceTitle: Boolean = false,
        extraCar: Boolean = false
    ) : this(title, titleTextColor, valueTextColor, value, description, isShowBreakLine = dashLine,
        isPriceParsing = value?.toDoubleOrNull() != null || value == null)

    /**
     * The row form of the staff price lists: only rows marked isPrice are formatted as prices.
     */
    constructor(
        title: String,
        value: String?,
        textColor: Int = R.color.black,
        priceColor: Int = R.color.black,
        isTextView: Boolean = false,
        isPrice: Boolean = false
    ) : this(title, textColor, priceColor, value, isPriceParsing = isPrice)
}
