/*
 * Shows one row per car of a Subscription, and each row hands all its drawing to a
 * SubscriptionCarView. The subscription, the screen mode in from and the isHideSwitch flag are
 * mutable fields read at bind time, so a change shows on the next bind or notify. The three
 * optional callbacks are passed into every car view unchanged. Row count and binding both read
 * subscription?.cars, so a change to that list needs a notify before the next layout pass.
 */
package com.bellavex.common.feature.subscription.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Subscription

class SubscriptionCarAdapter(
    var subscription: Subscription?,
    var from: SubscriptionCarView.Type = SubscriptionCarView.Type.CREATE,
    var isHideSwitch: Boolean = false,
    private var mOnClickCarView: ((car: Subscription.SubscriptionCar, position: Int) -> Unit)? = null,
    private val mOnScheduleClickListener: ((car: Subscription.SubscriptionCar, schedule: Subscription.SubscriptionSchedule, type: ScheduleSubSettingsView.ScheduleSubsType) -> Unit)? = null,
    private var mOnActiveCarClicked: ((deviceId: String, isActive: Boolean) -> Unit)? = null
) :
    RecyclerView.Adapter<SubscriptionCarAdapter.VehicleViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VehicleViewHolder {
        return VehicleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_schedule, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null subscription or a null car list is passed through getDefault instead of failing
        // here.
        return subscription?.cars?.size.getDefault()
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Every row uses view type 0, so any recycled holder can bind any car.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class VehicleViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // The position comes from the count over the same cars list, so it stays in range
            // while that list is unchanged.
            val item = subscription?.cars?.get(position)
            item?.let {
                itemView.findViewById<View>(R.id.break_line)?.apply {
                    // The divider shows only when the car has at least one schedule and its first
                    // schedule is in editing mode. Empty or null schedules hide it.
                    visible(item.schedules?.isNotEmpty() == true && item.schedules?.get(0)?.isEditing == true)
                }
                itemView.findViewById<SubscriptionCarView>(R.id.subscription_car_view)
                    ?.apply {
                        // The listeners are set again on every bind because a recycled view may
                        // have held another car.
                        onClickCarView = mOnClickCarView
                        onScheduleClickListener = mOnScheduleClickListener
                        onActiveCarClicked = mOnActiveCarClicked

                        // This writes the subscription name onto the shared car model itself, not
                        // onto a copy.
                        item.subName = subscription?.name
                        // Missing packages become an empty list. When the subscription is null,
                        // allowAddMore defaults to true.
                        setData(
                            item,
                            subscription?.packages ?: arrayListOf(),
                            from,
                            isHideSwitch,
                            position = position,
                            allowAddMore = subscription?.isAllowSetupSchedule() ?: true
                        )
                    }
            }
        }
    }
}
