package com.bellavex.common.customize.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A view made of the layout getLayout() names. The getStyleable() attributes given in XML are read
 * when the view is made, while the inflater still stands on its tag; once inflated (so after the
 * subclass's own fields are set up) it inflates that layout into itself, applies them through
 * applyStyleable, then calls onCreatedView. The subclass sends its events through listener, which
 * onSpecialClicked sets.
 */
abstract class BaseCustomView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var listener: ((Any) -> Unit)? = null

    abstract fun getLayout(): Int

    open fun getStyleable(): IntArray? = null

    private val styled: TypedArray? = getStyleable()?.let { context.obtainStyledAttributes(attrs, it, defStyle, 0) }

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
        styled?.let { array ->
            try {
                applyStyleable(array)
            } finally {
                array.recycle()
            }
        }
        onCreatedView()
    }
}
