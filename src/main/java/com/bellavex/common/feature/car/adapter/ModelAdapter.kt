/*
 * Shows vehicle model names and picks each row's text colour from isSelected, using colorAccent or
 * color_black. updateData stores the caller's list by reference. A tap first calls back with the
 * Model, then sets isSelected on that same object and redraws all rows.
 */
package com.bellavex.common.feature.car.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.triadOperator
import com.bellavex.common.model.Model
import kotlinx.android.synthetic.main.item_vehicle.view.*

class ModelAdapter(
    private val modelClickListener: (model: Model) -> Unit
) : BaseAdapter() {
    private var models: List<Model> = arrayListOf()

    override fun inflateView(parent: ViewGroup, viewType: Int): View = parent.inflateLayout(R.layout.item_vehicle)

    override fun bindViewHolder(view: View, position: Int) {
        val bean = models[position]
        view.tvValue.text = bean.name
        view.tvValue.setTextColor(ContextCompat.getColor(view.context, bean.isSelected.triadOperator(R.color.colorAccent,R.color.color_black)))
        view.setOnClickListener {
            modelClickListener.invoke(bean)
            // Only the tapped model is changed here, and other models keep their flags, so several
            // rows can show as selected.
            bean.isSelected = true
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = models.size

    fun updateData(models: List<Model>) {
        this.models = models
        notifyDataSetChanged()
    }
}
