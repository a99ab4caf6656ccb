/*
 * Page-indicator adapter that draws count dots and marks the dot at index selected by showing its
 * selected image and hiding the unselected one. Each setter overwrites its field and redraws every
 * dot.
 */
package com.bellavex.customer.ui.tutorial

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.visible
import com.bellavex.customer.R

class TutorialDotAdapter
    (private var count: Int = 0, private var selected: Int = 0) : BaseAdapter() {


    override fun getItemCount() = count

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return parent.inflateLayout(R.layout.item_tutorial_dot)
    }

    // Positions run from 0 to count minus 1, so a selected value outside that range leaves every
    // dot unselected.
    override fun bindViewHolder(view: View, position: Int) {
        view.findViewById<AppCompatImageView>(R.id.img_selected).visible(position == selected)
        view.findViewById<AppCompatImageView>(R.id.img_un_selected).visible(position != selected)

    }

    fun updateCount(count: Int) {
        this.count = count
        notifyDataSetChanged()
    }

    fun updateSelected(selected: Int) {
        this.selected = selected
        notifyDataSetChanged()
    }
}
