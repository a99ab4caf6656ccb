/*
 * Shows each Reason in the list as one note label with its name. These are the chips inside each
 * rating row of NinjaCommendedAdapter.
 */
package com.bellavex.common.feature.order.book.details.ninja

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.model.Reason
import kotlinx.android.synthetic.main.item_string_note.view.*
import java.util.ArrayList

class NinjaCommendedNoteAdapter(val list: ArrayList<Reason>) : BaseAdapter() {

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_string_note, parent, false)
    }

    override fun bindViewHolder(view: View, position: Int) {
        val data = list[position]
        view.label_note?.text = data.name
    }

    /**
     * An empty reason list gives zero chips.
     */
    override fun getItemCount(): Int = list.size
}
