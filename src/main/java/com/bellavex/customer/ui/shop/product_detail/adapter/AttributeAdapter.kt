/*
 * Shows the values of one product attribute as size boxes, color circles or text items, choosing
 * the layout from the attribute's type_2. A click on an available value rewrites isSelected across
 * the whole list, reports the choice through the callback and rebinds every row, so what is shown
 * is always read back from the value objects. For colors, setColor has to run before
 * setColorSelected on the same view, because the selected tint comes from the tag that setColor
 * fills.
 */
package com.bellavex.customer.ui.shop.product_detail.adapter

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.customize.SquareTextView
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setBackgroundColorByParseString
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.shop.ProductAttribute
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class AttributeAdapter(
    private val list: List<ProductAttribute.Value>,
    private val attribute: ProductAttribute,
    private val onAttributeSelected: (attribute: ProductAttribute, value: ProductAttribute.Value) -> Unit
) : BaseAdapter() {

    /**
     * viewType is not used here: every row of one adapter shares the layout picked for its
     * attribute.
     */
    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return when (attribute.type_2) {
            ProductAttribute.Type.SIZE -> {
                parent.inflateLayout(R.layout.item_product_size)
            }
            ProductAttribute.Type.COLOR -> {
                parent.inflateLayout(R.layout.item_product_color)

            }
            else -> {
                parent.inflateLayout(R.layout.item_product_text)
            }
        }
    }

    override fun bindViewHolder(view: View, position: Int) {
        val value = list[position]
        when (attribute.type_2) {
            ProductAttribute.Type.SIZE -> {
                view.findViewById<SquareTextView>(R.id.tv_size_option)?.run {
                    isEnabled = value.available.isTrue()
                    isSelected = value.isSelected
                    text = value.name
                }
            }
            ProductAttribute.Type.COLOR -> {
                setColor(view, value.value)
                setColorSelected(view, value.isSelected)
                // Right-to-left layouts get extra top and right padding on each color cell, while
                // left-to-right ones keep the layout's own padding.
                if (!Utils.isLTR(view.context)) {
                    view.setPadding(0, getDp(28), getDp(8), getDp(0))
                }
            }
            else -> {
                view.findViewById<AppCompatTextView>(R.id.tv_value)?.run {
                    Timber.e(value.isSelected.toString())
                    isEnabled = value.available.isTrue()
                    isSelected = value.isSelected
                    text = value.name
                }
            }
        }

        view.setOnDelayClickListener {
            // Clicks on unavailable values do nothing. Matching is by value, so every entry equal
            // to the clicked value becomes selected and all others are cleared.
            if (value.available.isTrue()) {
                list.onEach {
                    it.isSelected = it.value == value.value
                }
                onAttributeSelected.invoke(attribute, value)
                // Rebinding all rows is what moves the selected state, tick and tint over to the
                // new value.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each position is its own view type, so a row's view is only reused at that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // The parsed color is kept in the tag so the selected state can tint the background with it.
    private fun setColor(view: View, color: String?) {
        view.findViewById<CircleImageView>(R.id.cvColor).tag =
            view.findViewById<CircleImageView>(R.id.cvColor).setBackgroundColorByParseString(color)
    }

    /**
     * Selected colors show the tick and multiply the background by the stored color. Unselected
     * ones get a grey multiply and hide the tick.
     */
    private fun setColorSelected(view: View, isSelected: Boolean) {
        if (isSelected) {
            view.findViewById<ImageView>(R.id.ivTick).visible()
            view.findViewById<ImageView>(R.id.ivBackground).setColorFilter(
                view.findViewById<CircleImageView>(R.id.cvColor).tag as Int,
                PorterDuff.Mode.MULTIPLY
            )
        } else {
            view.findViewById<ImageView>(R.id.ivBackground).setColorFilter(
                ContextCompat.getColor(view.context, R.color.color_grey), PorterDuff.Mode.MULTIPLY
            )
            view.findViewById<ImageView>(R.id.ivTick).gone()
        }
    }
}
