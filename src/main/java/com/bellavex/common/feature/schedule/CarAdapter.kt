/*
 * Renders cars from the shared mVehicles list as tappable RecyclerView rows and changes each car's
 * isSelected flag in place, so whoever owns the list sees the change. A tap passes the car to
 * onItemClick before the flag changes, then every row is rebound. A tap that would clear the only
 * selected car is ignored.
 */
package com.bellavex.common.feature.schedule

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.extension.parseStringColor
import com.bellavex.common.model.Car
import kotlinx.android.synthetic.main.item_car.view.*

class CarAdapter(val mVehicles: ArrayList<Car>, val onItemClick: (car: Car) -> Unit) :
    RecyclerView.Adapter<CarAdapter.VehicleViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_car, parent, false)
        return VehicleViewHolder(view)
    }

    override fun getItemCount() = mVehicles.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val order = mVehicles[position]
            // A null manufacturer image is loaded as an empty string, and the placeholder drawable
            // covers both loading and failure.
            Glide.with(itemView)
                .load(order.manufacturer?.image ?: "")
                .placeholder(R.drawable.img_place_holder_image)
                .error(R.drawable.img_place_holder_image)
                .into(itemView.iv_order_image)

            itemView.tv_manufacturer?.text = order.manufacturer?.name
            itemView.tv_model_year?.text = "${order.model} | ${order.year}"
            // Text is written only when a color exists, so a recycled row whose car has no color
            // keeps the text it held before.
            itemView.tv_plateCode?.let { view ->
                order.color?.let { view.text = it.name }
            }
            itemView.iv_color?.setImageDrawable(ColorDrawable(parseStringColor(order.color?.colorCode)))



            itemView.setOnClickListener {

                // keep at least one car selected
                if (order.isSelected) {
                    // Counts the selected cars. If the tapped car is the only one, the tap does
                    // nothing; for example, with three cars and only this one selected, the tap is
                    // ignored.
                    val listSelected = mVehicles.filter { it.isSelected }
                    if (listSelected.size == 1) return@setOnClickListener
                }

                onItemClick.invoke(order)
                order.isSelected = !it.isSelected
                notifyDataSetChanged()
            }

            itemView.root_view?.isSelected = order.isSelected
        }
    }

}
