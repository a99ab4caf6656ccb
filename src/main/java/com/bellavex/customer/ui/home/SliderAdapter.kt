/*
 * Supplies banner pages to a LoopingPagerAdapter: each page inflates item_slider_layout, shows the
 * banner's default image and reports taps through onClickItem. isInfinite is handed to the library
 * unchanged.
 */
package com.bellavex.customer.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.customer.R
import com.bellavex.customer.model.Banner
import net.soulwolf.widget.ratiolayout.widget.RatioImageView

class SliderAdapter(
    context: Context,
    itemList: ArrayList<Banner>,
    isInfinite: Boolean,
    private val onClickItem: (Banner) -> Unit
) :
    LoopingPagerAdapter<Banner>(context, itemList, isInfinite) {
    override fun inflateView(
        viewType: Int,
        container: ViewGroup,
        listPosition: Int
    ): View {
        return LayoutInflater.from(context).inflate(R.layout.item_slider_layout, container, false)
    }

    override fun bindView(
        convertView: View,
        listPosition: Int,
        viewType: Int,
    ) {
        // itemList is asserted non-null, and listPosition is used directly as an index into it.
        val banner = itemList!![listPosition]
        convertView.setOnDelayClickListener {
            onClickItem(banner)
        }
        // A banner with no image or no default path binds an empty path.
        convertView.findViewById<RatioImageView>(R.id.ivPicture)?.bindImage(
            banner.image?.defaultPath ?: ""
        )
    }
}
