/*
 * Shows a list of cities in the shared selection dialog and reports the picked city to the
 * listener given at construction. setData fills the adapter, optionally keeping only cities whose
 * allowSetting check passes, and init attaches that adapter to the list and sets the title.
 */
package com.bellavex.common.feature.car.plate_code

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.isTrue
import com.bellavex.common.feature.car.ListSelectionDialog
import com.bellavex.common.feature.car.adapter.CitiesAdapter
import com.bellavex.common.model.City

class CityDialog(context: Context, listener: CityClickListener) : ListSelectionDialog(context) {

    /**
     * The listener is called before dismiss, so it gets the city while the dialog is still
     * showing.
     */
    private val citiesAdapter = CitiesAdapter {
        listener.onCityClick(it)
        dismiss()
    }

    fun setData(value: List<City>, isFromSignUp: Boolean = false) {
        var currentRegionCodes = value
        // During sign-up only cities that allow setting are offered
        if (isFromSignUp) {
            // Builds a new list, so the caller's list stays unchanged; for example, three cities
            // where only one passes allowSetting give a one-item list.
            currentRegionCodes = mutableListOf<City>().apply {
                value.forEach {
                    if (it.allowSetting.isTrue()) add(it)
                }
            }
        }
        citiesAdapter.updateData(currentRegionCodes)
    }

    override fun init() {
        super.init()
        findViewById<RecyclerView>(R.id.rvVehicleValue).adapter = citiesAdapter
        findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
            text = context.getString(R.string.text_select_city)
        }
    }

    interface CityClickListener {
        fun onCityClick(city: City)
    }
}
