/*
 * Binds SelectionObject items to rows that show a name and an icon, and reports the tapped row's
 * item through onItemClick. updateList copies the given items into the adapter's own list and
 * redraws every row. getItemCount and bindViewHolder read only that private copy. bindViewHolder
 * reads isShowLogo and never reads isLightTheme, and a change to either shows only after the rows
 * are rebound.
 */
package com.bellavex.common.feature.car.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.utils.SelectionObject
import com.bellavex.common.utils.Utils

class CarDetailsSelectorAdapter(var isLightTheme:Boolean=false,
                                var isShowLogo:Boolean=true,
                                val onItemClick: (SelectionObject) -> Unit) : BaseAdapter() {
    /**
     * The adapter owns this list, so later changes to a caller's list don't reach the rows until
     * updateList runs again.
     */
    private var list: ArrayList<SelectionObject> = ArrayList()

    fun updateList(listManufacturer: ArrayList<SelectionObject>) {
        if (list.isNotEmpty()) list.clear()
        list.addAll(listManufacturer)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.list.size

    override fun inflateView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_manufacturer_layout, parent, false)

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(view: View, position: Int) {
        val item = list[position]
        // The item is captured when the row is bound, so a recycled view reports whichever item it
        // was last bound to.
        view.setOnDelayClickListener { onItemClick(item) }
        view.findViewById<AppCompatTextView>(R.id.tvName)?.text = item.selectionName
        view.findViewById<AppCompatImageView>(R.id.imgPhoto)?.bindImage(
            Utils.completeImageUrl(item.icon)
        )
        // INVISIBLE keeps the icon's space, so names stay aligned whether or not logos show, and
        // the image is still loaded either way.
        view.findViewById<AppCompatImageView>(R.id.imgPhoto)?.visibility=if(isShowLogo)View.VISIBLE else View.INVISIBLE
    }


}
