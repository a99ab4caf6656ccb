/*
 * Binds each Car in mVehicles to an item_vehicle_order_summary row that shows the manufacturer
 * image, the manufacturer name and "model | year". The adapter reads mVehicles directly, so
 * replacing or changing that list needs a RecyclerView notify call before rows update.
 */
package com.bellavex.common.customize.order.car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.extension.getDp
import com.bellavex.common.model.Car
import com.bellavex.common.utils.Utils

 class OrderVehicleAdapter(var mVehicles: ArrayList<Car>) : RecyclerView.Adapter<OrderVehicleAdapter.VehicleViewHolder>() {

    override fun getItemCount(): Int = mVehicles.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        return VehicleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_order_summary, parent, false).apply {
            // These wrap-content params replace whatever size the inflated layout's root declared.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    inner class VehicleViewHolder (item: View): RecyclerView.ViewHolder(item) {

        fun bind(position: Int) {
            val vehicle = mVehicles[position]
            // Padding goes on the leading edge only: 24dp for the first item and 12dp for the
            // others. It is on the left in LTR and on the right in RTL. For example, position 0 in
            // LTR gets left 24dp and right 0.
            itemView.setPadding(if (Utils.isLTR(itemView.context)) { if (position == 0) 24.getDp() else 12.getDp() } else 0, 0, if (Utils.isLTR(itemView.context)) 0 else { if (position == 0) 24.getDp() else 12.getDp() }, 0)
            with(Glide.with(itemView)) {
                // The same placeholder shows while loading and when the load fails. An empty
                // string is passed when there is no manufacturer image.
                load(vehicle.manufacturer?.image ?: "")
                    .placeholder(R.drawable.img_place_holder_image)
                    .error(R.drawable.img_place_holder_image)
                    .into(itemView.findViewById<AppCompatImageView>(R.id.iv_order_image))
            }.also {
                itemView.findViewById<AppCompatTextView>(R.id.tv_manufacturer)?.text = vehicle.manufacturer?.name
                // A null model or year is rendered as the text "null".
                itemView.findViewById<AppCompatTextView>(R.id.tv_model_year)?.text = "${vehicle.model} | ${vehicle.year}"
            }
        }
    }
 }
