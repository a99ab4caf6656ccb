/*
 * Shows a list of Reason items as selectable rows. Tapping a row sets that item's isSelected to
 * the opposite of the tapped view's current selected state, then redraws the whole list.
 */
package com.bellavex.common.feature.order.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.R
import com.bellavex.common.model.Reason

import kotlinx.android.synthetic.main.item_suggestion_feedback.view.*

class SuggestionFeedbackAdapter(var mList: ArrayList<Reason>) :
    RecyclerView.Adapter<SuggestionFeedbackAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_suggestion_feedback, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemsViewModel = mList[position]
        holder.bind(itemsViewModel)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(suggestion: Reason) {
            with(itemView) {
                tv_suggestion?.text = suggestion.name
                setOnClickListener {
                    // The new value comes from the clicked row view's selected flag, not from the
                    // item's own flag.
                    suggestion.isSelected = !it.isSelected

                    // Rebinding every row makes each one re-read its item's flag in the lines
                    // below.
                    notifyDataSetChanged()
                }
                // These lines run on every bind, so both views always match the item's current
                // flag.
                root_view?.isSelected = suggestion.isSelected
                tv_suggestion?.isSelected = suggestion.isSelected
            }
        }
    }
}
