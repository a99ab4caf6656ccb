/*
 * Binds a fixed list of PromotionBanner items to RecyclerView rows. Each row shows the banner's
 * name, image, relative creation time and description, and a tap passes that banner to the
 * onReadMore callback supplied by the caller. The list is never changed after construction, so a
 * new adapter is needed to show new data.
 */
package com.bellavex.customer.ui.promotions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.model.PromotionBanner
import kotlinx.android.synthetic.main.item_promotion.view.*

class PromotionsAdapter(private val mData: List<PromotionBanner>,
                        private val onReadMore: (PromotionBanner) -> Unit) :
        RecyclerView.Adapter<PromotionsAdapter.PromotionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_promotion, parent, false)
        return PromotionHolder(view)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: PromotionHolder, position: Int) {
        holder.bindData(mData[position])
    }

    inner class PromotionHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindData(data: PromotionBanner) {
            // The listener is set again on every bind because holders are recycled, and each bind
            // must capture the banner now at that position.
            itemView.setOnClickListener {
                onReadMore(data)
            }

            // A null name shows as empty text, so a recycled row does not keep the previous
            // banner's title.
            itemView.tvTitle?.text = data.name ?: ""

            // Placeholder and error use the same drawable, so a missing or failed image looks the
            // same as one still loading.
            Glide.with(itemView.context)
                    .load(data.image?.defaultPath)
                    .placeholder(R.drawable.img_place_holder_image)
                    .error(R.drawable.img_place_holder_image)
                    .into(itemView.ivPicture)

            // A null createdAt is passed on as an empty string.
            itemView.notification_time_tv?.text = Utils.getTimeAgo(data.createdAt
                    ?: "", itemView.context)

            // The description is written into the tvTime view.
            itemView.tvTime?.text = data.desc
        }
    }

}
