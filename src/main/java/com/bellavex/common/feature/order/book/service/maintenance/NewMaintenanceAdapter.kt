/*
 * Shows a list of maintenance service cards and binds each one through MaintenanceViewHolder,
 * which is created fresh on every bind. When the list holds more than one service, cards are 56.dp
 * narrower than the parent; a single card takes the full parent width. inflateView stores the
 * parent that bindViewHolder measures against, so it must run before any bind. Otherwise the
 * lateinit mParent throws.
 */
package com.bellavex.common.feature.order.book.service.maintenance

import android.view.View
import android.view.ViewGroup
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.dp
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.model.Service

class NewMaintenanceAdapter(var mList: ArrayList<Service>, private val onItemClicked: ((service: Service, position: Int) -> Unit)) : BaseAdapter() {
    lateinit var mParent: ViewGroup
    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        mParent = parent
        return parent.inflateLayout(R.layout.item_maintenance).apply {
            // For example, with a parent of 1080 px and 56.dp equal to 168 px, each card is 912 px
            // wide.
            val width = parent.measuredWidth - if(mList.size > 1) 56.dp else 0
            layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun bindViewHolder(view: View, position: Int) {
        // mList is a var and can change size after views were inflated. The width is therefore
        // corrected on every bind, widening a lone card or narrowing a full-width card when there
        // are several.
        if(itemCount == 1){
            if(view.layoutParams.width < mParent.measuredWidth){
                view.layoutParams.width = mParent.measuredWidth
                view.requestLayout()
            }
        }
        else if(view.layoutParams.width >= mParent.measuredWidth){
            view.layoutParams.width = mParent.measuredWidth - 56.dp
            view.requestLayout()
        }
        view.apply {
            val data = mList[position]
            // The first card gets 8.dp of left padding and the last gets 8.dp of right padding. A
            // single card gets both.
            val leftMargin = if(position == 0) 8.dp else 0
            val rightMargin = if(position == mList.size - 1) 8.dp else 0
            setPadding(leftMargin, 0, rightMargin, 0)
            // The card shows the service as the maintenance slider's page does; its button reports the click.
            MaintenanceViewHolder(this, false) { onItemClicked(data, it) }.bindData(data, position, itemCount)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
