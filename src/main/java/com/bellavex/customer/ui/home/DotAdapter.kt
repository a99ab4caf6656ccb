/*
 * Draws size indicator dots and marks the one at index current. The caller resets the count with
 * updateDot and moves the mark with updatePosition, and each of these redraws all dots.
 */
package com.bellavex.customer.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.extension.visible
import com.bellavex.customer.R

class DotAdapter(var size: Int, var current: Int) :
    RecyclerView.Adapter<DotAdapter.DotViewHolder>() {
    fun updateDot(size: Int) {
        this.size = size
        this.current = 0
        notifyDataSetChanged()
    }

    fun updatePosition(position: Int) {
        // Wraps positions past the end, so with size 3 a position of 7 selects dot 1, which lets
        // callers pass an ever-growing position.
        this.current = position % size
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dot, parent, false)
        return DotViewHolder(view)
    }

    override fun getItemCount(): Int = size

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class DotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Both images are set on every bind so a reused dot never keeps its old state, and the
            // inner class gives this holder access to current.
            itemView.findViewById<AppCompatImageView>(R.id.iv_Selected)
                ?.visible(current == position)
            itemView.findViewById<AppCompatImageView>(R.id.iv_UnSelected)
                ?.visible(current != position)
        }
    }
}
