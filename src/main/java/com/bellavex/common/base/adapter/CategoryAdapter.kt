/*
 * Shows at most six service categories, turns the sixth into a "more" entry when more arrive, and
 * keeps a loading spinner on one clicked item. updateData replaces the list and sets the "more"
 * flag. A click sets isLoading on the item, refreshes it and calls onClickItem. The caller then
 * passes the same position to dismissLoading, which clears the spinner. The shared subscription
 * field decides whether a discount badge shows on car wash or detailing items.
 */
package com.bellavex.common.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setMargins
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Category
import com.bellavex.common.model.Subscription
import kotlinx.android.synthetic.main.item_category_service_layout.view.*

class CategoryAdapter(
    var subscription: Subscription? = null,
    private val onClickItem: ((Int, Category) -> Unit),
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    // Holds every category passed in, even past six; getItemCount limits how many are shown.
    var mCategories = arrayListOf<Category>()
    fun updateData(data: ArrayList<Category>) {
        if (mCategories.isNotEmpty()) {
            mCategories.clear()
        }
        // At most six items are shown; with more, the sixth one becomes the "more" entry
        if (data.size > 6) {
            // The flag is set on the caller's own Category object. With 8 items, index 5 becomes
            // "more" and indexes 6 and 7 are kept but never bound. With exactly 6 items, nothing
            // is flagged.
            data[5].isLoadMoreItem = true
        }
        mCategories.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoryViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_service_layout, parent, false)
        return CategoryViewHolder(view)
    }

    // 3 items gives 3 rows; 9 items gives 6 rows.
    override fun getItemCount(): Int = if (mCategories.size < 6) mCategories.size else 6

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        if (position < mCategories.size) {
            holder.onBindData(mCategories[position], position)
        }
    }
    // Position must be a valid index, such as the one passed to onClickItem.
    fun dismissLoading(position: Int) {
        mCategories[position].isLoading = false
        notifyItemChanged(position)
    }

    inner class CategoryViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun onBindData(category: Category, position: Int) {
            with(itemView) {
                Glide.with(context)
                    .load(if (category.isLoadMoreItem) R.drawable.ic_dot_horizontal else category.otIcon)
                    .into(ivCategory)
                tvName?.text = if (category.isLoadMoreItem) context.getString(R.string.text_more) else category.otName
                setOnDelayClickListener {
                    // Only one item may be loading at a time
                    if (!category.isLoading) {
                        // Checks the whole list, so a tap on any item is ignored while another
                        // item is still loading, until dismissLoading clears it.
                        val isLoading = mCategories.find { it.isLoading } != null
                        if (!isLoading) {
                            mCategories[position].isLoading = true
                            notifyItemChanged(position)
                            onClickItem.invoke(position, category)
                        }
                    }
                }
                if (subscription != null) {
                    // Both badges show the same topUpDiscount value.
                    tv_detailing_percent?.text = subscription?.topUpDiscount.getDefault().toString()
                    tv_car_wash_percent?.text = subscription?.topUpDiscount.getDefault().toString()
                }
                if (subscription != null) {
                    when (category.otType) {
                        Category.Type.CAR_WASH.value -> {
                            view_detailing_sub?.gone()
                            view_car_wash_sub?.visible()
                        }
                        Category.Type.DETAILING.value -> {
                            view_detailing_sub?.visible()
                            view_car_wash_sub?.gone()
                        }
                        else -> {
                            view_detailing_sub?.gone()
                            view_car_wash_sub?.gone()
                        }
                    }
                } else {
                    view_detailing_sub?.gone()
                    view_car_wash_sub?.gone()
                }

                // Margins are reset on every bind because holders are recycled. Donate items get a
                // 3dp inset, and all other items get none.
                var margin = 0.getDp()
                if (category.otType == Category.Type.DONATE.value) {
                    margin = 3.getDp()
                }
                ivCategory?.setMargins(margin, margin, margin, margin)
                // The spinner follows isLoading, so the notifyItemChanged calls after a click or
                // dismissLoading rebind the row and toggle it.
                progress_bar?.isVisible = category.isLoading
            }
        }
    }


}
