/*
 * Shows a product color swatch with a tick marking it as chosen. Call setColor before
 * setColorSelected(true), because the tick takes its tint from the swatch's current fill.
 */
package com.bellavex.customer.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.visible
import com.bellavex.customer.R
import de.hdodenhof.circleimageview.CircleImageView

class ColorSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    override fun getLayout(): Int {
        return R.layout.item_product_color
    }

    override fun onCreatedView() {
        super.onCreatedView()
    }

    /**
     * This only changes the circle's fill. A tick that is already showing keeps its old tint until
     * setColorSelected runs again.
     */
    fun setColor(color: Int) {
        findViewById<CircleImageView>(R.id.cvColor).setCircleBackgroundColor(color)
    }

    /**
     * When selected, the tick is multiplied by the swatch color. When not, it is reset to grey
     * before it is hidden, so it drops the swatch tint.
     */
    fun setColorSelected(isSelected: Boolean) {
        if (isSelected) {
            findViewById<ImageView>(R.id.ivTick).visible()
            findViewById<ImageView>(R.id.ivTick).setColorFilter(
                findViewById<CircleImageView>(R.id.cvColor).circleBackgroundColor,
                PorterDuff.Mode.MULTIPLY
            )
        } else {
            findViewById<ImageView>(R.id.ivTick).setColorFilter(
                ContextCompat.getColor(context, R.color.color_grey),
                PorterDuff.Mode.MULTIPLY
            )
            findViewById<ImageView>(R.id.ivTick).gone()
        }
    }
}
