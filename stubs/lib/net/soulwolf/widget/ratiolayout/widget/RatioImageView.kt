// Stands in for the RatioLayout library's RatioImageView, which no registry serves: an ImageView
// measured through RatioLayoutDelegate, so it keeps the ratio set on it.
package net.soulwolf.widget.ratiolayout.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import net.soulwolf.widget.ratiolayout.RatioDatumMode
import net.soulwolf.widget.ratiolayout.RatioLayoutDelegate
import net.soulwolf.widget.ratiolayout.RatioMeasureDelegate

class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), RatioMeasureDelegate {

    private val ratioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ratioLayoutDelegate.update(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(ratioLayoutDelegate.widthMeasureSpec, ratioLayoutDelegate.heightMeasureSpec)
    }

    override fun setRatio(mode: RatioDatumMode, datumWidth: Float, datumHeight: Float) {
        ratioLayoutDelegate.setRatio(mode, datumWidth, datumHeight)
    }

    override fun setSquare(square: Boolean) {
        ratioLayoutDelegate.setSquare(square)
    }

    override fun setAspectRatio(aspectRatio: Float) {
        ratioLayoutDelegate.setAspectRatio(aspectRatio)
    }
}
