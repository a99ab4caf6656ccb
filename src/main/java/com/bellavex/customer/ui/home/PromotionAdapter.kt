/*
 * Shows promotion banners in a RecyclerView, each card giving the banner image, name and a from-to
 * date range and reporting taps through onClickItem. updateData is the only way data gets in: it
 * copies the given banners into the adapter's own list and refreshes everything, so later edits to
 * the caller's list are not seen until the next call. Each bind also sets the card's width and
 * margins from its position in the list.
 */
package com.bellavex.customer.ui.home

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.model.PromotionBanner
import kotlinx.android.synthetic.main.item_promotion_home.view.*

class PromotionAdapter(
    private val onClickItem: (data: PromotionBanner) -> Unit
) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    // Owned by the adapter and filled only by updateData.
    private val mData = arrayListOf<PromotionBanner>()

    fun updateData(data: ArrayList<PromotionBanner>) {
        // Clearing first makes each call a full replacement rather than an append.
        if (mData.isNotEmpty()) mData.clear()
        mData.addAll(data)
        // Refreshes every row, since no finer-grained change is tracked.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_promotion_home, parent, false
            )
        )
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bindData(mData[position], position)
    }

    inner class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindData(data: PromotionBanner, position: Int) {
            // Each item takes 60% of the screen width, with wider outer margins at both ends
            val layoutParams = LinearLayout.LayoutParams(
                Resources.getSystem().displayMetrics.widthPixels * 60 / 100,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Width comes from the whole device screen, not the parent: on a 1080 px screen each
            // card is 648 px. Branches are tried in order, so with a single banner position 0 is
            // also the last, and only the left margin grows to 16 dp.
            when (position) {
                0 -> {
                    layoutParams.setMargins(
                        Utils.convertDpToPx(16),
                        Utils.convertDpToPx(4),
                        Utils.convertDpToPx(4),
                        Utils.convertDpToPx(4)
                    )
                }
                // itemCount here is the adapter's getItemCount, read at bind time.
                itemCount - 1 -> {
                    layoutParams.setMargins(
                        Utils.convertDpToPx(4),
                        Utils.convertDpToPx(4),
                        Utils.convertDpToPx(16),
                        Utils.convertDpToPx(4)
                    )
                }
                else -> {
                    layoutParams.setMargins(
                        Utils.convertDpToPx(4),
                        Utils.convertDpToPx(4),
                        Utils.convertDpToPx(4),
                        Utils.convertDpToPx(4)
                    )
                }
            }
            itemView.layoutParams = layoutParams

            itemView.setOnClickListener {
                onClickItem(data)
            }

            // The placeholder drawable is shown while loading and on failure.
            Glide.with(itemView.context)
                .load(data.image?.defaultPath)
                .placeholder(R.drawable.img_place_holder_image)
                .error(R.drawable.img_place_holder_image)
                .into(itemView.ivPicture)

            itemView.tvTitle?.apply {
                text = data.name
            }

            itemView.tvTime?.apply {
                // Each end is converted by Utils.parseTimeUTCToLocal with the dd/MM pattern,
                // giving the prefix, then start, a dash and end; a missing date is passed on as an
                // empty string.
                text = "${itemView.context.getString(R.string.text_from)} ${
                    Utils.parseTimeUTCToLocal(
                        data.startDate ?: "",
                        "dd/MM"
                    )
                } - ${
                    Utils.parseTimeUTCToLocal(
                        data.endDate ?: "",
                        "dd/MM"
                    )
                }"
            }
        }
    }
}
