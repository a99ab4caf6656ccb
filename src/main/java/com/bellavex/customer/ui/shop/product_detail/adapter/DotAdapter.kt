/*
 * Draws one page indicator dot per slide, showing the selected image only at index current and the
 * unselected image at every other index. Both update methods rebind every dot.
 */
package com.bellavex.customer.ui.shop.product_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.extension.visible
import com.bellavex.customer.R

class DotAdapter(var size: Int, var current: Int) :
    RecyclerView.Adapter<DotAdapter.DotViewHolder>() {
    inner class DotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.findViewById<AppCompatImageView>(R.id.iv_Selected)?.visible(current == position)
            itemView.findViewById<AppCompatImageView>(R.id.iv_UnSelected)
                ?.visible(current != position)
            itemView.findViewById<AppCompatImageView>(R.id.iv_Selected)
                .setImageResource(R.drawable.bg_dot_selected_blue)
        }
    }

    /**
     * Resets the highlight to the first dot, since the old index may not exist under the new
     * count.
     */
    fun updateDot(size: Int) {
        this.size = size
        current = 0
        notifyDataSetChanged()
    }

    fun updatePosition(position: Int) {
        // The modulo folds positions past the end back into range. For example, position 7 with
        // size 5 highlights dot 2.
        this.current = (position) % size
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        return DotViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_dot, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return size
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        holder.bind(position)
    }
}
