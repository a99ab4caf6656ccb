/*
 * A radio button that can be sized to a fixed shape: onMeasure passes the width and height specs
 * through a RatioLayoutDelegate, which rewrites them before the normal radio-button measuring
 * runs. The square, aspect-ratio and datum-ratio setters forward to that same delegate.
 */
package com.bellavex.common.utils.viewgroup

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import net.soulwolf.widget.ratiolayout.RatioDatumMode
import net.soulwolf.widget.ratiolayout.RatioLayoutDelegate
import net.soulwolf.widget.ratiolayout.RatioMeasureDelegate

class RatioRadioButton : AppCompatRadioButton, RatioMeasureDelegate {

    private var mRatioLayoutDelegate: RatioLayoutDelegate<*>? = null

    /**
     * Built without attributes, no delegate exists, so measuring is unchanged and the ratio
     * setters do nothing.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // The delegate updates from the incoming specs, and its adjusted specs then replace them.
        mRatioLayoutDelegate?.let {
            it.update(widthMeasureSpec, heightMeasureSpec)
            widthMeasureSpec = it.widthMeasureSpec
            heightMeasureSpec = it.heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setSquare(square: Boolean) {
        mRatioLayoutDelegate?.setSquare(square)
    }

    override fun setAspectRatio(aspectRatio: Float) {
        mRatioLayoutDelegate?.setAspectRatio(aspectRatio)
    }

    override fun setRatio(mode: RatioDatumMode, datumWidth: Float, datumHeight: Float) {
        mRatioLayoutDelegate?.setRatio(mode, datumWidth, datumHeight)
    }
}
