/*
 * Shows past search entries in a list, with each row built from item_search_history through the
 * getViewHolder and onBindHolder hooks of BaseLoadMoreAdapter. Each row displays the entry text.
 * Tapping the row passes that entry to onItemClick, and tapping its delete button passes it to
 * onButtonDeleteClick. The row count comes from datas, and this adapter sends no change
 * notifications itself.
 */
package com.bellavex.customer.ui.shop.home.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.base.adapter.BaseLoadMoreAdapter
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.R

class SearchHistoryAdapter(
    private val onItemClick: (ShoppingCart.Search) -> Unit,
    private val onButtonDeleteClick: (ShoppingCart.Search) -> Unit
) : BaseLoadMoreAdapter() {

    /**
     * Both getItemCount and bind read this list, so it must hold an entry at every position that
     * gets bound.
     */
    var datas: ArrayList<ShoppingCart.Search> = arrayListOf()

    inner class SeachHistoryVieHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // The listeners capture this entry, so a click reports the entry that was shown when
            // the row was bound.
            val item = datas[position]
            with(itemView) {
                // Nullable lookups mean a row layout without this view is simply left untouched.
                findViewById<AppCompatTextView?>(R.id.tv_search)?.text = item.search
                setOnDelayClickListener {
                    onItemClick(item)
                }

                findViewById<ImageButton?>(R.id.ib_delete_search)?.setOnClickListener {
                    onButtonDeleteClick(item)
                }
            }
        }
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SeachHistoryVieHolder(parent.inflateLayout(R.layout.item_search_history))
    }

    /**
     * This cast holds because getViewHolder creates only this holder type.
     */
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeachHistoryVieHolder).bind(position)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

}
