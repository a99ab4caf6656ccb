package com.bellavex.common.customize.slider

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A page of a SliderViewPager: bindData shows the item at position out of pageSize pages.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindData(data: T?, position: Int, pageSize: Int)
}
