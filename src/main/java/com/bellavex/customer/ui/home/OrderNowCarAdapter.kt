/*
 * Binds a list of cars into rows of the project's BaseAdapter, each showing the manufacturer logo
 * and name in green. With no cars it shows one placeholder row instead: getItemCount reports 1,
 * and bindViewHolder, seeing an empty list, binds a null car, which hides the logo and shows the
 * select-vehicle prompt in grey.
 */
package com.bellavex.customer.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Car
import com.bellavex.customer.R
import kotlinx.android.synthetic.main.item_order_now_car.view.*

class OrderNowCarAdapter(val mList: ArrayList<Car>) :
    BaseAdapter() {

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_now_car, parent, false)
    }

    override fun bindViewHolder(view: View, position: Int) {
        // The empty check is needed because position 0 is still bound when the list is empty, and
        // indexing it would throw.
        val car = if (mList.isEmpty()) null else mList[position]

        view.img_car_logo?.apply {
            visible(car != null)
            // Glide is started even when the logo is hidden, with the placeholder image used while
            // loading and on error.
            Glide.with(this)
                .load(car?.manufacturer?.image ?: "")
                .placeholder(R.drawable.img_place_holder_image)
                .error(R.drawable.img_place_holder_image)
                .into(img_car_logo)
        }

        view.tv_select_ride?.apply {
            text = car?.manufacturer?.name ?: view.context.getString(R.string.text_select_your_vehicles)
            setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (car != null) R.color.color_green else R.color.color_grey_silver
                )
            )
        }
    }

    // An empty list still shows one placeholder item
    override fun getItemCount(): Int {
        return if (mList.isEmpty()) 1 else mList.size
    }

}
