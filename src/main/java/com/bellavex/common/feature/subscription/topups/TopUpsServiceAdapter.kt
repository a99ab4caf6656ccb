/*
 * Lists subscription services, each with plus and minus steppers that edit the service's
 * tCountRemaining directly on the item objects. Every tap redraws the whole list and passes the
 * full item list to the itemSelected callback; the owner can then call hasSelected or
 * getItemSelected. updateAdapter fills the list with the caller's own objects, so counts changed
 * here show up on those same objects.
 */
package com.bellavex.common.feature.subscription.topups

import android.view.View
import android.view.ViewGroup
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.model.Subscription
import kotlinx.android.synthetic.main.item_subscription_service.view.*

class TopUpsServiceAdapter(private val itemSelected: (List<Subscription.SubscriptionService>) -> Unit) : BaseAdapter() {
    private val items = mutableListOf<Subscription.SubscriptionService>()

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return parent.inflateLayout(R.layout.item_subscription_service)
    }

    override fun bindViewHolder(view: View, position: Int) {
        val item = items[position]

        view.tvServiceName.text = item.service?.serviceName

        view.ivPlus?.apply {
            // Plus stays active while the count is below getTopUpsCountLimit(true). For example,
            // with a limit of 3, a count of 3 disables it and dims it to 0.2 alpha.
            val enable = item.tCountRemaining.getDefault() < item.getTopUpsCountLimit(true)
            isEnabled = enable
            alpha = if (enable) 1.0f else 0.2f
            setOnClickListener {
                item.tCountRemaining = item.tCountRemaining.getDefault() + 1
                notifyDataSetChanged()
                itemSelected(items)
            }
        }

        view.ivMinus?.apply {
            // At zero, minus is made invisible rather than gone, so it keeps its space in the row.
            // The clamp below also stops the count from going negative.
            visibility = if (item.tCountRemaining.getDefault() <= 0) View.INVISIBLE else View.VISIBLE
            setOnClickListener {
                item.tCountRemaining = kotlin.math.max(0, item.tCountRemaining.getDefault() - 1)
                notifyDataSetChanged()
                itemSelected(items)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateAdapter(services: List<Subscription.SubscriptionService>) {
        items.clear()
        items.addAll(services)
        notifyDataSetChanged()
    }

    fun hasSelected(): Boolean {
        return items.firstOrNull { (it.tCountRemaining.getDefault() > 0)  } != null
    }

    fun getItemSelected(): List<Subscription.SubscriptionService> {
        // Unlike hasSelected, this also includes items flagged isSelected even when their count is
        // zero.
        return items.filter { it.isSelected || it.tCountRemaining.getDefault() > 0 }
    }
}
