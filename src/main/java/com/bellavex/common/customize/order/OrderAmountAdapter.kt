/*
 * Fills recycled item views with price rows: a label, an amount, an optional description and a
 * separator line, each styled from its OrderPrice flags. The isStaffApp flag changes the padding
 * and label margins and hides descriptions. Callers change mList in place and then notify the
 * adapter.
 */
package com.bellavex.common.customize.order

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.OrderPrice
import com.bellavex.common.extension.setMargins
import com.bellavex.common.extension.visible
import com.bellavex.common.utils.Utils

class OrderAmountAdapter(
    var mList: ArrayList<OrderPrice>,
    var isStaffApp: Boolean = false
) : BaseAdapter() {

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_amout, parent, false)
    }

    override fun bindViewHolder(
        view: View,
        position: Int
    ) {
        val price = mList[position]

        view.findViewById<ConstraintLayout>(R.id.root_view)?.apply {
            // Staff mode gets a deeper bottom inset, 20 instead of 6; setPadding takes these as
            // raw pixels.
            setPadding(6, 6, 6, if (isStaffApp) 20 else 6)
        }

        val tvLabel = view.findViewById<AppCompatTextView>(R.id.item_label)
        if (tvLabel != null) {
            if (isStaffApp) {
                tvLabel.setMargins(6, 0, 6, 0)
            }
            tvLabel.text = price.label
            // colorLabel is treated as a color resource id, not a packed color value.
            tvLabel.setTextColor(ContextCompat.getColor(tvLabel.context, price.colorLabel))
            tvLabel.setTypeface(
                Utils.getDefaultTypeFace(tvLabel.context),
                if (price.isLabelBold) Typeface.BOLD else Typeface.NORMAL
            )
        }

        val tvPrice = view.findViewById<AppCompatTextView>(R.id.item_price)
        if (tvPrice != null) {
            // When isPriceParsing is set, the price is formatted by Utils.formatPrice, with null
            // read as "0.0" and a "-" prefix for discounts, so a discount of "5" shows as "-" plus
            // the formatted 5. Otherwise the raw string is shown as it is.
            tvPrice.text = if (price.isPriceParsing)
                "${if (price.isDiscount) "-" else ""}${Utils.formatPrice(tvPrice.context, price.price ?: "0.0")}"
            else
                price.price
            tvPrice.setTextColor(ContextCompat.getColor(tvPrice.context, price.colorPrice))
            tvPrice.setTypeface(
                Utils.getDefaultTypeFace(tvPrice.context),
                if (price.isPriceBold) Typeface.BOLD else Typeface.NORMAL
            )
        }

        val tvDescription = view.findViewById<AppCompatTextView>(R.id.tv_item_description)
        if (tvDescription != null) {
            // Shown only for a non-empty description outside staff mode; the bracketed text is set
            // either way.
            tvDescription.visible(price.description.isNullOrEmpty().not() && isStaffApp.not())
            tvDescription.text = "(${price.description})"
        }

        // The separator follows each row's own isShowBreakLine, so several rows can draw one.
        view.findViewById<View>(R.id.break_line)?.visible(price.isShowBreakLine)
    }

    override fun getItemCount(): Int = mList.size
}
