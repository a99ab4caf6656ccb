/*
 * Lists Day entries as tappable rows showing each day's hour and changes each Day's isSelected
 * flag in the shared mDays list. A tap runs the callback first, then changes the flag and rebinds
 * every row, and it refuses to deselect the last selected day.
 */
package com.bellavex.common.feature.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.gone
import com.bellavex.common.model.Day
import kotlinx.android.synthetic.main.item_day.view.*

class DayAdapter(val mDays: ArrayList<Day>, val onItemClick: (day: Day) -> Unit) :
    RecyclerView.Adapter<DayAdapter.VehicleViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_day, parent, false)
        return VehicleViewHolder(view)
    }

    override fun getItemCount() = mDays.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val day = mDays[position]
            itemView.tv_day?.text = day.hour

            itemView.setOnClickListener {

                // keep at least one day selected
                if (day.isSelected) {
                    val listSelected = mDays.filter { it.isSelected }
                    if (listSelected.size == 1) return@setOnClickListener
                }

                onItemClick.invoke(day)
                day.isSelected = !it.isSelected
                notifyDataSetChanged()
            }


            // Rows are recycled, so the divider must be set back to visible on every row except
            // the last; with five days, only position 4 hides it.
            if (position == mDays.size - 1) {
                itemView.line?.gone()
            } else {
                itemView.line?.visibility = View.VISIBLE
            }

            // Set on every bind, so the rebinding after notifyDataSetChanged shows each day's
            // current flag.
            itemView.root_view?.isSelected = day.isSelected
        }
    }

}
