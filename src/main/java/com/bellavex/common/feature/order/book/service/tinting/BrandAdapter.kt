/*
 * Shows tinting brands with a single selection kept in each BrandTinting's isSelected flag.
 * Because that flag lives on the list items, the caller's list sees the same state. Each bind
 * loads the brand's selected or unselected image with Glide according to the flag. A click makes
 * its brand the only selected one, redraws every row, and then reports the brand.
 */
package com.bellavex.common.feature.order.book.service.tinting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.BrandTinting
import kotlinx.android.synthetic.main.item_brand_tinting.view.*

class BrandAdapter(val mBrandList: ArrayList<BrandTinting>, private val onItemClick: ((item: BrandTinting) -> Unit)) : RecyclerView.Adapter<BrandAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_brand_tinting, parent, false
            )
        return ViewHolder(view)
    }

    override fun getItemCount() = mBrandList.size

    override fun onBindViewHolder(holder: BrandAdapter.ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val itemBrand = mBrandList[position]
            itemView.apply {
                // When the chosen image is absent, Glide receives whatever getDefault yields for
                // the null receiver.
                Glide.with(context).load(
                    if (itemBrand.isSelected) itemBrand.image?.getDefault() else itemBrand.unselectedImage?.getDefault())
                    .fitCenter().into(ivBrandIcon)

                setOnClickListener {
                    // the last selected brand cannot be deselected
                    if(itemBrand.isSelected && mBrandList.filter { it.isSelected }.size <= 1) return@setOnClickListener
                    // Selecting the clicked brand before clearing all the others keeps exactly one
                    // brand selected, even when the clicked one already was.
                    itemBrand.isSelected = true
                    mBrandList.filter { itemBrand != it }.forEach { item -> item.isSelected = false }
                    // The whole list is redrawn because the row that lost its selection can be
                    // anywhere in it.
                    notifyDataSetChanged()
                    onItemClick.invoke(itemBrand)
                }

                // Both selected states are set on every bind, so a recycled row never keeps the
                // state of the brand it showed before.
                root_view?.isSelected = itemBrand.isSelected
                ivBrandIcon.isSelected = itemBrand.isSelected
            }
        }
    }
}
