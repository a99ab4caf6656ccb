/*
 * Pager adapter for tutorial entries: each page inflates the tutorial image layout, shows the
 * first image of its entry and passes taps, with the entry and its position, to the callback given
 * at construction. updateTutorials swaps in a new list and redraws every page.
 */
package com.bellavex.customer.ui.tutorial

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bellavex.common.customize.pager.BasePagerViewAdapter
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.customer.R
import com.bellavex.customer.model.Tutorial

class TutorialAdapter (private val onClicked: (data: Tutorial.TutorialData,position: Int ) -> Unit) : BasePagerViewAdapter<Tutorial.TutorialData>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_tutorial_image
    }

    override fun initView(view: View, position: Int) {
        val item = list[position]

        val img = view.findViewById<AppCompatImageView>(R.id.single_image)
        // A null or empty images list falls back to the default from getDefault.
        img.bindImage(item.images?.firstOrNull()?.image.getDefault())

        // The item and position are captured at bind time, so a tap reports the entry shown on
        // that page.
        view.setOnDelayClickListener {
            onClicked.invoke(item,position)
        }
    }
    /**
     * Clearing before adding means the pager shows exactly the given entries in order, and an
     * empty list leaves no pages.
     */
    fun updateTutorials(data : List<Tutorial.TutorialData>){
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }
}
