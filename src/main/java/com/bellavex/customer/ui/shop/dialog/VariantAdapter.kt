/*
 * Shows a list of cart variants, using a colour swatch layout for entries whose attrOptions equals
 * the COLOR type and a text layout for all others. Because getItemViewType returns the position,
 * inflateView and bindViewHolder read the same list entry, so the chosen layout and the fields
 * filled always match.
 */
package com.bellavex.customer.ui.shop.dialog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setBackgroundColorByParseString
import com.bellavex.common.model.shop.ProductAttribute
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.R

class VariantAdapter(private val list: List<ShoppingCart.Variant>) : BaseAdapter() {
    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return if (list[viewType].attrOptions == ProductAttribute.Type.COLOR.type) {
            inflateLayout(parent, R.layout.item_color_value)
        } else {
            inflateLayout(parent, R.layout.item_size_value)
        }
    }

    override fun bindViewHolder(view: View, position: Int) {
        val item = list[position]
        if (item.attrOptions == ProductAttribute.Type.COLOR.type) {
            view.findViewById<AppCompatTextView>(R.id.tv_value)?.let { it.text = item.name.toString() }
            view.findViewById<AppCompatImageView>(R.id.image_color)?.let { imageView ->
                setBackgroundColorByParseString(imageView, item.value)
            }
        } else {
            view.findViewById<AppCompatTextView>(R.id.tv_product_value)?.apply {
                // Builds text such as "Size: L," with a comma after every entry except the last.
                // The check uses equality with list.last(), so any earlier entry equal to the last
                // one also loses its comma.
                text = "${item.attrCode.firstTextUpperCase()}: ${item.name}${if (list.last() == item) "" else ","}"
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // The view type is the position, so inflateView can look up the item's attribute type
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
