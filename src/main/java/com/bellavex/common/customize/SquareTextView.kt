/*
 * Measures a text view with its width spec used for both dimensions.
 */
package com.bellavex.common.customize

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view as high as it is wide.
 */
class SquareTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height makes the measured height follow the width; the
        // real height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
