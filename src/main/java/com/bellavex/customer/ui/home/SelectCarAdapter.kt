/*
 * Lists the user's cars from a LiveData and keeps one of them highlighted as selected. The list is
 * read from mListCar.value on every count and bind, so the adapter holds no copy of its own. Rows
 * draw a blue border when the car's isSelected flag is set, and a click can clear the previous
 * car's flag before reporting the new position through onClickItem.
 */
package com.bellavex.customer.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bellavex.common.extension.getDrawable
import com.bellavex.common.model.Car
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import kotlinx.android.synthetic.main.item_select_car.view.*

class SelectCarAdapter(
    private val mListCar: LiveData<ArrayList<Car>>,
    private val onClickItem: (position: Int) -> Unit
) : RecyclerView.Adapter<SelectCarAdapter.CarViewHolder>() {

    // Position of the highlighted row; set both when a selected car is bound and when a row is
    // clicked, and null until either happens.
    private var lastPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        return CarViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_select_car, parent, false
            )
        )
    }

    // A null LiveData value counts as an empty list.
    override fun getItemCount() = mListCar.value?.size ?: 0

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        val listCar = mListCar.value
        listCar?.let {
            // Guards against the list having shrunk since the count was taken; such a row is left
            // unbound.
            if (position < listCar.size)
                holder.onBindData(listCar[position], position)
        }
    }

    inner class CarViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun onBindData(data: Car, position: Int) {
            itemView.tvNameCar?.apply {
                text = data.manufacturer?.name ?: ""
            }

            itemView.tvPlateInfo?.apply {
                text =
                    "${data.plateCode ?: ""} ${data.plateNumber ?: ""}"
            }

            data.city?.name
            data.plateCode
            data.plateNumber

            Glide.with(itemView.context)
                .load(Utils.completeImageUrl(data.manufacturer?.image))
                .centerInside()
                .fitCenter()
                .into(itemView.imgPhoto)

            if (data.isSelected) {
                itemView.mainView?.background =
                    getDrawable(itemView.context, R.drawable.bg_item_blue_border)
                lastPosition = position
            } else {
                itemView.mainView?.background =
                    getDrawable(itemView.context, R.drawable.bg_item_white_corner)
            }

            // Deselect the previously selected car before reporting the new one
            itemView.setOnClickListener {
                // Clicking the row already recorded does nothing; otherwise the old row's flag is
                // cleared and that row is rebound before the new position is reported. This
                // listener does not set isSelected on the clicked car itself.
                if (lastPosition != null) {
                    if (position != lastPosition) {
                        mListCar.value?.get(lastPosition!!)?.isSelected = false
                        notifyItemChanged(lastPosition!!)
                        onClickItem(position)
                        lastPosition = position
                    }
                } else {
                    onClickItem(position)
                    lastPosition = position
                }
            }
        }
    }
}
