/*
 * Lists subscriptions, one row for each element of the LiveData's current value. Each row holds a
 * nested list driven by a SubscriptionCarAdapter in SCHEDULE mode. Callbacks from that inner
 * adapter are given the owning subscription before they are forwarded to the outer listeners. The
 * value is read at bind and count time; the adapter does not observe the LiveData.
 */
package com.bellavex.common.feature.subscription.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.model.Car
import com.bellavex.common.model.Subscription

class ScheduleSubscriptionAdapter(
    private val subscriptionObs: LiveData<ArrayList<Subscription>>,
    val onScheduleClickListener: ((Subscription, Subscription.SubscriptionSchedule, ScheduleSubSettingsView.ScheduleSubsType) -> Unit)? = null,
    var onActiveCarClicked: ((String, String, Boolean) -> Unit)? = null
) : BaseAdapter() {

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return parent.inflateLayout(R.layout.item_schedule_subscription_order)
    }

    override fun bindViewHolder(view: View, position: Int) {
        // If the value is null, binding returns early and the row keeps whatever it showed before.
        val item = subscriptionObs.value?.get(position) ?: return
        view.findViewById<RecyclerView>(R.id.rv_schedule)?.apply {
            // A fresh layout manager and adapter are built on every bind, so a recycled row shows
            // this subscription's cars.
            layoutManager = LinearLayoutManager(context)
            adapter = SubscriptionCarAdapter(
                item,
                SubscriptionCarView.Type.SCHEDULE,
                mOnScheduleClickListener = { car, schedule, type ->
                    schedule.subId = item.id
                    schedule.car = car.copyObject(Car::class.java)
                    onScheduleClickListener?.invoke(item, schedule, type)
                },
                mOnActiveCarClicked = { carId,isActive -> onActiveCarClicked?.invoke(item.id, carId,isActive) }
            )
        }

    }

    override fun getItemCount(): Int {
        // A null value gives a null size, and getDefault turns that into the count returned here.
        return subscriptionObs.value?.size.getDefault()
    }


}
