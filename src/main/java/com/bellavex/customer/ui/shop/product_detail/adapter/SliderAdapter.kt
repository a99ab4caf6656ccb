/*
 * Supplies the image pages of a looping pager. Each item is an image source string that Glide
 * loads into a fixed-ratio picture, with the same placeholder shown while loading and on error.
 */
package com.bellavex.customer.ui.shop.product_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.bumptech.glide.Glide
import com.bellavex.customer.R
import net.soulwolf.widget.ratiolayout.widget.RatioImageView

class SliderAdapter(
    context: Context,
    itemList: ArrayList<String>,
    isInfinite: Boolean,
    private val onClickItem: (String) -> Unit
) : LoopingPagerAdapter<String>(context, itemList, isInfinite) {

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.item_slider_layout, container, false)
    }

    /**
     * listPosition indexes itemList directly, and tapping a page passes that page's string to
     * onClickItem. Ratio, scale type and elevation are set again on every bind rather than at
     * inflation.
     */
    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val item = itemList!![listPosition]
        convertView.findViewById<RatioImageView>(R.id.ivPicture).setAspectRatio(1.58f)
        convertView.findViewById<RatioImageView>(R.id.ivPicture).scaleType =
            ImageView.ScaleType.FIT_CENTER
        convertView.findViewById<CardView>(R.id.cvBanner).elevation = 0f
        convertView.setOnClickListener {
            onClickItem.invoke(item)
        }
        Glide.with(convertView.context).load(item).error(R.drawable.img_place_holder_image)
            .placeholder(R.drawable.img_place_holder_image)
            .into(convertView.findViewById<RatioImageView>(R.id.ivPicture))

    }


}
