/*
 * Shows vehicle types as tabs in which only the label text reacts to taps. The selection lives in
 * each VehicleType's isSelected flag, in the list shared with the caller. A tap sets the flag on
 * the tapped entry alone and redraws every row, then reports the tapped index instead of the
 * VehicleType itself. The bottom indicator view is shown or hidden on each bind.
 */
package com.bellavex.common.feature.subscription.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.visible
import com.bellavex.common.model.VehicleType

class TabTypeSubsAdapter(
    var mTypes: ArrayList<VehicleType>, val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<TabTypeSubsAdapter.VehicleViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VehicleViewHolder {
        return VehicleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tab_type_subsription, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mTypes.size
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        @SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
        fun bind(position: Int) {
            // The row reads the model by position, which is valid while mTypes keeps the size
            // reported by getItemCount.
            val type = mTypes[position]
            itemView.findViewById<ConstraintLayout>(R.id.root_view)?.apply {
                // The model flag becomes the selected state of the row's root_view layout.
                isSelected = type.isSelected
            }
            itemView.findViewById<View>(R.id.v_bottom_type)?.apply {
                // The indicator follows itemView.rootView.isSelected, the top of the view
                // hierarchy, not the root_view layout.
                visible(itemView.rootView.isSelected)
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_tab)?.apply {
                text = type.name
                // Here rootView is the text view's own top-level view, the same one the indicator
                // reads.
                isSelected = rootView.isSelected

                // Only the label is clickable. A tap elsewhere in the row does not change the
                // selection.
                setOnClickListener {
                    // For example, with four types and a tap at index 2, only the third flag stays
                    // true.
                    mTypes.onEachIndexed { index, vehicleType ->
                        vehicleType.isSelected = index == position
                    }
                    // A full redraw clears the highlight on whichever row was selected before.
                    notifyDataSetChanged()

                    onItemClick(position)
                }
            }
        }
    }
}
