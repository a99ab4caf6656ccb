/*
 * Shows vehicle types as selectable tabs. The selection is kept in each VehicleType's isSelected
 * flag, so the caller's list and this adapter share it. A tap marks only the tapped entry as
 * selected and redraws every row. It then passes the tapped VehicleType to onItemClick.
 */
package com.bellavex.common.feature.subscription.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.model.VehicleType

class TabInfoSubsAdapter(
    var mVehicleTypeTypes: ArrayList<VehicleType>, val onItemClick: (vehicleType: VehicleType) -> Unit
) : RecyclerView.Adapter<TabInfoSubsAdapter.VehicleViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VehicleViewHolder {
        return VehicleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tab_info_subs, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mVehicleTypeTypes.size
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        @SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
        fun bind(position: Int) {
            val type = mVehicleTypeTypes[position]
            // bind tab types
            itemView.findViewById<AppCompatTextView>(R.id.tv_vehicle_type)?.apply {
                text = type.name
            }

            // The listener is set again on each bind so it captures this row's current position
            // and type.
            itemView.setOnClickListener {
                // For example, with three types and a tap at index 1, the flags become false,
                // true, false.
                mVehicleTypeTypes.onEachIndexed { index, vehicleType ->
                    vehicleType.isSelected = index == position
                }
                // Every row is redrawn because the tab selected before may be any other row, and
                // it must lose its selected state.
                notifyDataSetChanged()

                // The callback runs after the flags are updated, so the caller already sees the
                // new selection.
                onItemClick(type)
            }

            itemView.findViewById<LinearLayout>(R.id.root_view)?.apply {
                // The model flag becomes the selected state of the row's root_view layout.
                isSelected = type.isSelected
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_vehicle_type).apply {
                // The label takes its selected state from itemView.rootView, the top of the view
                // hierarchy the row is attached to.
                isSelected = itemView.rootView.isSelected
            }
        }
    }
}
