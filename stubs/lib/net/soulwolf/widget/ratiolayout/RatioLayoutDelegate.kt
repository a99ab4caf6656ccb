// Stands in for the RatioLayout library's measuring helper (net.soulwolf.widget.ratiolayout), which
// no registry serves. Given the measure specs of a view, it keeps the datum side's size and makes
// the other side match the ratio, both exact. With no ratio set the specs pass unchanged. No ratio
// attributes are declared in this build, so ratios come from the setters only.
package net.soulwolf.widget.ratiolayout

import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt

class RatioLayoutDelegate<T> private constructor(private val view: T) where T : View, T : RatioMeasureDelegate {
    private var mode = RatioDatumMode.WIDTH
    private var datumWidth = 0f
    private var datumHeight = 0f

    var widthMeasureSpec = 0
        private set
    var heightMeasureSpec = 0
        private set

    fun update(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.widthMeasureSpec = widthMeasureSpec
        this.heightMeasureSpec = heightMeasureSpec
        if (datumWidth <= 0f || datumHeight <= 0f) return
        val datumSpec = if (mode == RatioDatumMode.WIDTH) widthMeasureSpec else heightMeasureSpec
        if (View.MeasureSpec.getMode(datumSpec) == View.MeasureSpec.UNSPECIFIED) return
        val size = View.MeasureSpec.getSize(datumSpec)
        val exact = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        if (mode == RatioDatumMode.WIDTH) {
            this.widthMeasureSpec = exact
            this.heightMeasureSpec = exactly(size * datumHeight / datumWidth)
        } else {
            this.heightMeasureSpec = exact
            this.widthMeasureSpec = exactly(size * datumWidth / datumHeight)
        }
    }

    fun setRatio(mode: RatioDatumMode, datumWidth: Float, datumHeight: Float) {
        this.mode = mode
        this.datumWidth = datumWidth
        this.datumHeight = datumHeight
        view.requestLayout()
    }

    fun setSquare(square: Boolean) {
        if (square) setRatio(RatioDatumMode.WIDTH, 1f, 1f) else setRatio(mode, 0f, 0f)
    }

    fun setAspectRatio(aspectRatio: Float) {
        setRatio(RatioDatumMode.WIDTH, aspectRatio, 1f)
    }

    private fun exactly(size: Float) = View.MeasureSpec.makeMeasureSpec(size.roundToInt(), View.MeasureSpec.EXACTLY)

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun <T> obtain(view: T, attrs: AttributeSet?): RatioLayoutDelegate<T> where T : View, T : RatioMeasureDelegate =
            RatioLayoutDelegate(view)
    }
}
