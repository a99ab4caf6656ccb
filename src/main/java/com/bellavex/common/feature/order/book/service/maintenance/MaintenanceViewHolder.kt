/*
 * Fills one maintenance service card from a Service: its name and charge, two nested lists of
 * included and not-included items, a vehicle count label, and a booking button. Each call to
 * bindData gives both nested lists a new vertical layout manager and a new InfoMaintenanceAdapter,
 * so nothing from an earlier bind stays in them. The button's label depends on isRequestingOrder.
 * Its click passes the bound position to the callback given at construction.
 */
package com.bellavex.common.feature.order.book.service.maintenance

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.slider.BaseViewHolder
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Service
import kotlinx.android.synthetic.main.item_maintenance.view.*

class MaintenanceViewHolder(itemView: View, private val isRequestingOrder: Boolean, private val onClickBookNow: (position: Int) -> Unit) : BaseViewHolder<Service>(itemView) {
    override fun bindData(data: Service?, position: Int, pageSize: Int) {
        with(itemView) {
            title?.text = data?.serviceName
            tv_money_total?.text = data?.serviceCharge

            rv_info_includes?.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // A null includes list becomes an empty list. The nested list then shows no rows.
                val list = if (data?.includes != null) data.includes else arrayListOf()
                adapter = InfoMaintenanceAdapter(list)
            }
            rv_info_not_includes?.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val list = if (data?.notIncludes != null) data.notIncludes else arrayListOf()
                adapter = InfoMaintenanceAdapter(list)
            }
            // The count label shows only when there are two or more cars, and is hidden for zero
            // or one. For example, 3 cars whose first is a bike give "(3 " plus the bikes string
            // plus ")".
            if ((data?.cars?.size ?: 0) > 1) {
                tv_number_vehicle?.apply {
                    // If building the text throws, such as when isBike returns null and the !!
                    // fails, runCatching swallows it. The label keeps its previous text but is
                    // still made visible.
                    runCatching {
                        // the vehicle kind is taken from the first car
                        text = "(" + data?.cars?.size.toString() + " " + (if (data?.cars?.get(0)?.isBike(context)!!) context.getString(R.string.text_bikes) else context.getString(R.string.text_cars)) + ")"
                    }
                    visible()
                }
            } else tv_number_vehicle?.gone()

            tv_title_includes?.text = context.getString(R.string.text_what_included)
            tv_title_not_includes?.text = context.getString(R.string.text_not_included)

            btnBookNow?.apply {
                text = context.getString(if (isRequestingOrder) R.string.submit_request else R.string.text_book_now)
                // The listener is replaced on every bind, so it always reports the position of the
                // latest bind.
                setOnClickListener {
                    onClickBookNow.invoke(position)
                }
            }
        }
    }
}
