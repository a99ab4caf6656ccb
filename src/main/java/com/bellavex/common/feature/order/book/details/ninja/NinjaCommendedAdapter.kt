/*
 * Shows a ninja's profile header followed by its ratings, with an optional loading row at the end.
 * Position 0 is always the header, filled from ninjaDetails. Positions 1 to list.size show
 * list[position - 1], and when hasExtraRow() is true the final position is the loading row.
 * getItemViewType, getItemCount and onBindHolder must all keep this offset of one. Each rating row
 * fills its own nested chip list of reasons through NinjaCommendedNoteAdapter.
 */
package com.bellavex.common.feature.order.book.details.ninja

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseLoadMoreAdapter
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.Ratings
import com.bellavex.common.utils.Utils
import kotlinx.android.synthetic.main.item_ninja_commended.view.*
import kotlinx.android.synthetic.main.item_your_ninja_details.view.*
import java.util.ArrayList
import java.util.Locale

class NinjaCommendedAdapter(
    var ninjaDetails: Ninja?,
    val list: ArrayList<Ratings>
) : BaseLoadMoreAdapter() {

    /**
     * Example with 3 ratings and an extra row: the count is 5, position 0 is the header, positions
     * 1 to 3 are ratings and position 4 is loading.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> ViewType.ITEM_SPECIAL_LIST.type
            hasExtraRow() && position == itemCount - 1 -> ViewType.ITEM_LOADING.type
            else -> ViewType.ITEM_NORMAL_LIST.type
        }
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.ITEM_SPECIAL_LIST.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_your_ninja_details, parent, false)

                NinjaDetailsViewHolder(view)
            }
            ViewType.ITEM_NORMAL_LIST.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ninja_commended, parent, false)

                RatingsViewHolder(view)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RatingsViewHolder -> {
                // Position 0 is the ninja details header
                if (position > 0 && position <= list.size) {
                    // Subtract one for the header, so position 1 binds list[0].
                    holder.bindViewHolder(position - 1)
                }
            }
            is NinjaDetailsViewHolder -> holder.bindViewHolder()
        }
    }

    override fun getItemCount(): Int {
        // The first 1 counts the header row, and the second adds the loading row when there is
        // one.
        return (list.size + 1) + if (hasExtraRow()) 1 else 0
    }

    inner class RatingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindViewHolder(position: Int) {
            val data = list[position]
            itemView.run {
                // A null rate is treated as 0. The pair's first value is used as a string resource
                // and its second as a color resource.
                val ratingData = Ratings.getRatingData(data.rate ?: 0F)
                tv_commended_type?.apply {
                    text = context.getString(ratingData.first).firstTextUpperCase()
                    setTextColor(ContextCompat.getColor(context, ratingData.second))
                }

                tv_ninja_rating?.apply {
                    // Locale.ENGLISH keeps a dot as the decimal separator whatever the device
                    // locale is. A rate of 4.25 shows as "4.3".
                    text = String.format(Locale.ENGLISH, "%.1f", data.rate)
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to 48 by 48 pixels. A rate of 4 or more gets the plain star. A lower
                    // or null rate gets the red star.
                    setCompoundDrawables(
                        ContextCompat.getDrawable(
                            context,
                            if ((data.rate ?: 0f) >= 4) R.drawable.ic_star else R.drawable.ic_star_red
                        )?.apply { setBounds(0, 0, 48, 48) }, null, null, null
                    )
                }

                tv_commended_message?.text = data.review.firstTextUpperCase()

                // A null creation time is passed on as an empty string.
                tv_commended_time?.apply { text = Utils.getTimeAgo(data.createdAt ?: "", context) }

                // A new layout manager and note adapter are set on every bind, so a recycled row
                // never keeps the previous rating's reasons. Null reasons become an empty list.
                rv_commended_note?.apply {
                    layoutManager = ChipsLayoutManager.newBuilder(context)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL).build()
                    adapter = NinjaCommendedNoteAdapter(data.reason ?: arrayListOf())
                }
            }
        }
    }

    inner class NinjaDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindViewHolder() {
            itemView.run {
                // When ninjaDetails is null, the header's views are left as they were.
                ninjaDetails?.let {
                    tv_ninja_name?.text = it.name
                    tv_ninja_rating_details?.text = it.displayRate
                    ninja_rating_bar?.apply {
                        // With no average rate the bar shows 4. Making it non-clickable keeps it
                        // display-only.
                        rating = it.rate?.avg ?: 4F
                        isClickable = false
                    }
                    Glide.with(context)
                        .load(
                            if (it.avatar?.defaultPath.isNullOrEmpty()) {
                                R.drawable.img_ninja_default
                            } else it.avatar?.defaultPath
                        )
                        .circleCrop()
                        .into(img_ninja_avatar)
                }
            }
        }
    }
}
