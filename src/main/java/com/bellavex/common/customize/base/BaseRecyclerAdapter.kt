/*
 * Creation of each holder goes to getViewHolder, and binding goes to the holder's bindData with
 * the item at that position; the row count is the size of items.
 */
package com.bellavex.common.customize.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over its own copy of the items: subclasses make the holder, which binds one item.
 */
abstract class BaseRecyclerAdapter<VH : BaseRecyclerAdapter.BaseHolder<T>, T> : RecyclerView.Adapter<VH>() {

    protected val items = arrayListOf<T>()

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Copies data into items, so later changes to the caller's list don't reach the adapter; every
     * row is then redrawn, since notifyDataSetChanged carries no finer detail.
     */
    fun updateData(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = getViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(items[position])
    }

    override fun getItemCount() = items.size

    open class BaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Does nothing by default; subclasses override it to fill the row.
         */
        open fun bindData(data: T) {
        }
    }
}
