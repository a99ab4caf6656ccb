/*
 * Shows a list of cities and keeps a single check-marked selection. updateList replaces the whole
 * list and redraws every row. Binding a row whose city is flagged selected records that city as
 * currentCitySelect, and the click handler uses it to find and clear the previous selection.
 * Clicking a different city runs the callback first, then moves the selected flag and redraws only
 * the two affected rows.
 */
package com.bellavex.common.feature.user_info.select_city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.model.City
import kotlinx.android.synthetic.main.item_city_layout.view.*

class SelectCityAdapter(val onItemClick: (City) -> Unit) : RecyclerView.Adapter<SelectCityAdapter.CityViewHolder>() {

    private var mCities = arrayListOf<City>()
    // Changed only while binding. After a click, the clicked row is rebound through
    // notifyItemChanged, and that rebinding makes it the current selection.
    private var currentCitySelect: City? = null

    fun updateList(list: ArrayList<City>) {
        // addAll copies the elements, so later changes to the caller's list do not reach the
        // adapter.
        if (mCities.isNotEmpty()) {
            mCities.clear()
        }
        mCities.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_city_layout, parent, false)
        return CityViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mCities.size
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        // Guards against a position past the end of the list.
        if (position < mCities.size) {
            mCities[position].let {
                holder.bindData(it)
            }
        }
    }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(city: City) {
            with(itemView) {
                tvName?.setText(city.name)
                if (city.isSelected) {
                    imgChecked?.isVisible = true
                    currentCitySelect = city
                } else {
                    imgChecked?.isVisible = false
                }
                setOnClickListener {
                    // Clicking the already selected city does nothing
                    if (currentCitySelect == null || currentCitySelect!!.id != city.id) {
                        onItemClick(city)
                        city.isSelected = true
                        // indexOf uses City equality. It returns -1 when currentCitySelect is null
                        // or no longer in mCities, for example after updateList, and then no old
                        // row is cleared.
                        val index = mCities.indexOf(currentCitySelect)
                        if (index >= 0) {
                            mCities[index].isSelected = false
                            notifyItemChanged(index)
                        }
                        // Rebinding this row sees isSelected as true and sets currentCitySelect to
                        // this city.
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
