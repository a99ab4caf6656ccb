/*
 * Shows the cars held by the given LiveData as item_car_layout rows bound by MyRidesViewHolder and
 * wired to onClickItem. One extra row is counted whenever hasExtraRow() is true.
 */
package com.bellavex.customer.ui.home.my_rides

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.base.adapter.BaseLoadMoreAdapter
import com.bellavex.common.model.Car
import com.bellavex.customer.R
import com.bellavex.customer.ui.home.my_rides.viewholder.MyRidesViewHolder

class MyRidesAdapter(private val mCars: LiveData<ArrayList<Car>>, private val onClickItem: (Car) -> Unit) :
    BaseLoadMoreAdapter() {
    override fun getItemCount(): Int {
        return (mCars.value?.size ?: 0) + (if (hasExtraRow()) 1 else 0)
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyRidesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_car_layout, parent, false)
        )
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows bind only while the LiveData holds a list, and the cast expects every holder
        // reaching here to be a MyRidesViewHolder.
        mCars.value?.let {
            (holder as MyRidesViewHolder).bindData(it[position], onClickItem)
        }
    }
}
