/*
 * Shows city names as a single-choice list and picks each row's text colour from isSelected, using
 * colorAccent or color_black. updateData keeps the caller's list itself, not a copy. Tapping a row
 * writes isSelected straight onto those City objects and then redraws everything.
 */
package com.bellavex.common.feature.car.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.triadOperator
import com.bellavex.common.model.City
import kotlinx.android.synthetic.main.item_vehicle.view.*

class CitiesAdapter(
    private val modelClickListener: (city: City) -> Unit
) : BaseAdapter() {
    private var cities: List<City> = arrayListOf()

    override fun inflateView(parent: ViewGroup, viewType: Int): View = parent.inflateLayout(R.layout.item_vehicle)

    override fun bindViewHolder(view: View, position: Int) {
        val bean = cities[position]
        view.tvValue.text = bean.name
        view.tvValue.setTextColor(ContextCompat.getColor(view.context, bean.isSelected.triadOperator(R.color.colorAccent,R.color.color_black)))
        view.setOnClickListener {
            // This runs before the flags change, so the listener sees the tapped city's earlier
            // isSelected value.
            modelClickListener.invoke(bean)
            bean.isSelected = true
            for (city in cities) {
                // Cities are matched by name, so every city that shares the tapped name stays
                // selected.
                if (city.name != bean.name) {
                    city.isSelected = false
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = cities.size

    fun updateData(cities: List<City>) {
        this.cities = cities
        notifyDataSetChanged()
    }
}
