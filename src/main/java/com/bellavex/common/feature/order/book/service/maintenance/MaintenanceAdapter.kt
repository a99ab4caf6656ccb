/*
 * Feeds services into a banner slider, one page per service, and turns a page's book-now tap into
 * a callback that carries the service and its position. The view holder reports only a position,
 * and the adapter uses it to index mList, so positions must follow the list order.
 */
package com.bellavex.common.feature.order.book.service.maintenance

import android.view.View

import com.bellavex.common.R
import com.bellavex.common.customize.slider.BaseBannerAdapter
import com.bellavex.common.model.Service

class MaintenanceAdapter(
    private val isRequestingOrder: Boolean,
    private val onClickBookNow: (Service, Int) -> Unit
) : BaseBannerAdapter<Service, MaintenanceViewHolder>() {
    override fun onBind(holder: MaintenanceViewHolder?, data: Service?, position: Int, pageSize: Int) {
        holder?.bindData(data, position, pageSize)
    }

    override fun createViewHolder(itemView: View, viewType: Int): MaintenanceViewHolder =
        MaintenanceViewHolder(itemView, isRequestingOrder) { position -> onClickBookNow(mList[position], position) }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_maintenance

    // First load fills the list; later loads only refresh the service charge of matching slugs
    fun updateData(list: List<Service>) {
        // An empty list counts as the first load. On later loads, incoming services with no
        // matching slug are ignored and missing ones are kept, so current [a, b] with incoming [b,
        // c] only updates b's charge.
        if (mList.isNullOrEmpty()) {
            mList.addAll(list)
        } else {
            mList.forEach { service ->
                list.firstOrNull { it.slug == service.slug }?.let {
                    service.serviceCharge = it.serviceCharge
                }
            }
        }
        notifyDataSetChanged()
    }

    fun getServices(): List<Service> {
        return mList
    }
}
