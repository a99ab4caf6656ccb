/*
 * Shows years in a list dialog with a fixed title. A tap passes the chosen YearModelView to the
 * listener and then closes the dialog. setData replaces the adapter's items.
 */
package com.bellavex.common.feature.car.model_year

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.feature.car.ListSelectionDialog
import com.bellavex.common.feature.car.adapter.YearAdapter

class YearDialog (context: Context, listener: YearClickListener) : ListSelectionDialog(context) {

    private val yearAdapter = YearAdapter {
        listener.onYearClick(it)
        dismiss()
    }

    override fun init() {
        super.init()
        // The list view must exist in the layout or this throws; the title view is optional.
        findViewById<RecyclerView>(R.id.rvVehicleValue)!!.adapter = yearAdapter
        findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
            text = context.getString(R.string.text_select_year)
        }
    }

    fun setData(years: List<YearModelView>) {
        yearAdapter.updateData(years)
    }

    interface YearClickListener {
        fun onYearClick(year: YearModelView)
    }
}
