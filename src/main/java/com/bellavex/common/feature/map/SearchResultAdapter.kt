/*
 * Shows place search results as rows with a name and an address, and passes the tapped Locate to
 * the constructor callback. Rows are read straight from datas, and the item count follows its
 * size. Each bind looks up datas at the bound position, so datas must still hold that index when
 * the list binds.
 */
package com.bellavex.common.feature.map

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseLoadMoreAdapter
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.model.response.Locate

class SearchResultAdapter(private val onItemClick: (Locate) -> Unit) : BaseLoadMoreAdapter() {
    /**
     * Nothing in this adapter calls a notify method, so code that replaces or changes this list
     * has to notify the adapter itself.
     */
    var datas: ArrayList<Locate> = arrayListOf()
    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchResultVieHolder(
            parent.inflateLayout(R.layout.item_search_result)
        )
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchResultVieHolder).bind(position)
    }

    override fun getItemCount(): Int = datas.size

    inner class SearchResultVieHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            with(datas[position]) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_locate_name)?.text = locateName
                val address =
                    formattedAddress?.replace(locateName.getDefault(), "", ignoreCase = false)
                address?.replaceBefore(",", "")
                address?.replaceBefore("-", "")
                // The address line shows formattedAddress with outer whitespace trimmed, and it is
                // left null when formattedAddress is null.
                itemView.findViewById<AppCompatTextView>(R.id.tv_formatted_address)?.text =
                    formattedAddress?.trim()
                itemView.setOnClickListener {
                    // Here this is the Locate bound to the row, so a recycled row reports the item
                    // from its latest bind.
                    onItemClick(this)
                }
            }
        }
    }
}
