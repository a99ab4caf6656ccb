/*
 * Lets a BaseLoadMoreAdapter subclass give only a layout id and a bind function. getViewHolder
 * inflates layoutId for every view type into a plain holder. onBindHolder passes that holder's
 * root view and the position to bind.
 */
package com.bellavex.common.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.extension.inflateLayout

abstract class SimpleLoadMoreAdapter : BaseLoadMoreAdapter() {
    inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    protected abstract fun bind(view: View, position: Int)
    @get:LayoutRes
    protected abstract val layoutId: Int

    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(parent.inflateLayout(layoutId))
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder.itemView, position)
    }
}
