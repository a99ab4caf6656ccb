package com.bellavex.common.customize.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A view made of the layout getLayout() names. Once inflated from XML (so after the subclass's own
 * fields are set up) it inflates that layout into itself, applies the getStyleable() attributes
 * given in XML through applyStyleable, then calls onCreatedView. The subclass sends its events
 * through listener, which onSpecialClicked sets.
 */
abstract class BaseCustomView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var listener: ((Any) -> Unit)? = null

    abstract fun getLayout(): Int

    open fun getStyleable(): IntArray? = null

    open fun applyStyleable(array: TypedArray) {
    }

    open fun onCreatedView() {
    }

    open fun onSpecialClicked(listener: (Any) -> Unit) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        View.inflate(context, getLayout(), this)
        getStyleable()?.let { styleable ->
            val array = context.obtainStyledAttributes(attrs, styleable, defStyle, 0)
            try {
                applyStyleable(array)
            } finally {
                array.recycle()
            }
        }
        onCreatedView()
    }
}
