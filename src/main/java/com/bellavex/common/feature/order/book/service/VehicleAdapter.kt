/*
 * Shows the user's cars as selectable cards with a delete button, and reports taps and delete
 * presses to the caller through callbacks. Selection is stored on Car.isSelected, and every tap
 * rebinds all rows. Removing a car from mVehicles is left to whoever handles onClickButtonDelete.
 * Each bind also rebuilds the row's margins from its position and the layout direction.
 */
package com.bellavex.common.feature.order.book.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.extension.dp
import com.bellavex.common.model.Car
import com.bellavex.common.utils.Utils

class VehicleAdapter(
    var mVehicles: ArrayList<Car>,
    private val onItemClick: ((Car) -> Unit)? = null,
    private val onClickButtonDelete: ((Car) -> Unit)? = null,
) :
    RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vehicle_car_wash, parent, false)
        return VehicleViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mVehicles.size
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }

    @Suppress("PrivatePropertyName")
    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val car = mVehicles[position]
            with(itemView) {
                //load image
                Glide.with(this)
                    .load(car.manufacturer?.image ?: "")
                    .placeholder(R.drawable.img_place_holder_image)
                    .error(R.drawable.img_place_holder_image)
                    .into(findViewById<AppCompatImageView>(R.id.iv_order_image))
                findViewById<AppCompatTextView?>(R.id.tv_manufacturer)?.text =
                    car.manufacturer?.name
                findViewById<AppCompatTextView?>(R.id.tv_model_year)?.text =
                    "${car.model} | ${car.year}"
                // Only forwards the car, without changing the list or the display.
                findViewById<AppCompatImageButton?>(R.id.iv_delete)?.setOnClickListener {
                    onClickButtonDelete?.invoke(car)
                }
                findViewById<RelativeLayout?>(R.id.manufacturer_container)
                    ?.setBackgroundResource(R.drawable.bg_corner_grey_out_line_12dp)

                // The new state comes from the clicked view's own isSelected flag, not from
                // car.isSelected. The callback runs before notifyDataSetChanged rebinds every row,
                // so root_view then shows the car's updated flag.
                setOnClickListener {
                    car.isSelected = !it.isSelected
                    onItemClick?.invoke(car)
                    notifyDataSetChanged()
                }
                findViewById<LinearLayout?>(R.id.root_view)?.isSelected =
                    car.isSelected

                // New params are built on every bind because recycled holders move between
                // positions, and the first and last rows need wider edge margins.
                val layoutParams: RecyclerView.LayoutParams =
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // setMargins takes left, top, right and bottom, so the RTL branch mirrors the LTR
                // one. For example, with three cars in LTR, position 0 gets 16, 4, 4, 4 dp,
                // position 1 gets 4 on every side, and position 2 gets 4, 4, 64, 4. A single car
                // gets 16 and 64 on its two sides.
                if (Utils.isLTR(context)) {
                    layoutParams.setMargins(
                        if (position == 0) 16.dp else 4.dp,
                        4.dp,
                        if (position == mVehicles.size - 1) 64.dp else 4.dp,
                        4.dp
                    )
                } else {
                    layoutParams.setMargins(
                        if (position == mVehicles.size - 1) 64.dp else 4.dp,
                        4.dp,
                        if (position == 0) 16.dp else 4.dp,
                        4.dp
                    )
                }

                itemView.layoutParams = layoutParams
            }
        }
    }
}
