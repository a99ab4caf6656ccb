/*
 * Lists one car's scheduled entries, one row for each element of mScheduleSubs. Each row shows the
 * date, the time and the service name, and it shows a details card only for confirmed entries.
 * Edit and delete icons report this adapter's car, the row's schedule and the chosen action to
 * mScheduleClickListener, which does nothing while it is null.
 */
package com.bellavex.common.feature.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setHtmlText
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.timeFormat
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils

class CarScheduleAdapter(
    var car: Subscription.SubscriptionCar,
    var packageServices: ArrayList<Subscription.SubscriptionService>,
    val mScheduleSubs: ArrayList<Subscription.SubscriptionSchedule>,
    var from: SubscriptionCarView.Type,
    var mScheduleClickListener: ((Subscription.SubscriptionCar, Subscription.SubscriptionSchedule, ScheduleSubSettingsView.ScheduleSubsType) -> Unit)? = null
) :
    RecyclerView.Adapter<CarScheduleAdapter.VehicleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        return VehicleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_scheduled, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The count reads the same list object the caller passed in, so the caller's changes to
        // that list change what this adapter shows.
        return mScheduleSubs.count()
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(
            position: Int,
        ) {
            // The position indexes mScheduleSubs directly, so it must lie inside that list's
            // bounds.
            val schedule = mScheduleSubs[position]
            // The details card is visible only when isConfirmed, after getDefault, is true.
            itemView.findViewById<CardView>(R.id.schedule_layout_details)
                ?.visible(schedule.isConfirmed.getDefault())
            // A null date sets null text, which leaves the field empty. Otherwise the pattern
            // gives a two-digit day, an abbreviated month name and a four-digit year.
            itemView.findViewById<AppCompatTextView>(R.id.tv_day)?.text =
                schedule.date?.timeFormat("dd MMM, yyyy")
            // The pattern gives 12-hour hours and minutes followed by an AM/PM marker.
            itemView.findViewById<AppCompatTextView>(R.id.tv_time)?.text =
                schedule.date?.timeFormat("hh:mm a")
            itemView.findViewById<AppCompatTextView>(R.id.tv_schedule_service_name)?.apply {
                // The service name goes through makeHtmlText first and is then set as HTML text.
                setHtmlText(Utils.makeHtmlText(schedule.getServiceName()))
            }
            // Listeners are set again on every bind and replace the old ones, so a recycled row
            // reports the schedule it shows now. The car passed along is the same for every row.
            itemView.findViewById<AppCompatImageView>(R.id.iv_edit)?.setOnDelayClickListener {
                mScheduleClickListener?.invoke(car, schedule, ScheduleSubSettingsView.ScheduleSubsType.EDIT)
            }
            itemView.findViewById<AppCompatImageView>(R.id.iv_delete)?.setOnDelayClickListener {
                mScheduleClickListener?.invoke(car, schedule, ScheduleSubSettingsView.ScheduleSubsType.DELETE_SCHEDULE)
            }
        }
    }
}
