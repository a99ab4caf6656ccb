/*
 * Shows YearModelView entries as a single-choice list of years and picks each row's text colour
 * from isSelected, using colorAccent or color_black. The adapter keeps the caller's list by
 * reference. A tap invokes the listener, then marks the tapped entry and clears the others on
 * those same objects, and finally rebinds every row.
 */
package com.bellavex.common.feature.car.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.triadOperator
import com.bellavex.common.feature.car.model_year.YearModelView
import kotlinx.android.synthetic.main.item_vehicle.view.*

class YearAdapter(
    private val listener: (yearModelView: YearModelView) -> Unit
) : BaseAdapter() {
    private var years: List<YearModelView> = arrayListOf()

    override fun inflateView(parent: ViewGroup, viewType: Int): View = parent.inflateLayout(R.layout.item_vehicle)

    override fun bindViewHolder(view: View, position: Int) {
        val bean = years[position]
        view.tvValue.text = bean.selectionName
        view.tvValue.setTextColor(ContextCompat.getColor(view.context, bean.isSelected.triadOperator(R.color.colorAccent,R.color.color_black)))
        view.setOnClickListener {
            // This is called before the selection changes, so the listener reads the entry's
            // earlier isSelected state.
            listener.invoke(bean)
            bean.isSelected = true
            for (yearModelView in years) {
                // Entries are compared by selectionName, so any entry with the same name as the
                // tapped one keeps its flag.
                if (yearModelView.selectionName != bean.selectionName) {
                    yearModelView.isSelected = false
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = years.size

    fun updateData(years: List<YearModelView>) {
        this.years = years
        notifyDataSetChanged()
    }
}
