/*
 * Stacks two text views vertically and centred, the upper one in larger type; setData replaces
 * both texts and does no formatting of its own.
 */
package com.bellavex.common.customize

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * One cell of the draw countdown: a two-digit value over its unit ("07" over "days").
 */
class TimeRaffleDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * TextView's textSize setter takes scaled pixels, so these sizes follow the user's font scale.
     */
    private val tvValue = AppCompatTextView(context).apply { textSize = 20f }
    private val tvUnit = AppCompatTextView(context).apply { textSize = 12f }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(tvValue)
        addView(tvUnit)
    }

    fun setData(value: String, unit: String) {
        tvValue.text = value
        tvUnit.text = unit
    }
}
