/*
 * RecyclerView adapter base: subclasses create a View for each view type and bind it by position.
 * Holders are plain BaseViewHolder wrappers, so subclasses handle the raw View directly.
 */
package com.bellavex.common.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    protected abstract fun inflateView(parent: ViewGroup, viewType: Int): View
    protected abstract fun bindViewHolder(view: View, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(inflateView(parent, viewType))
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindViewHolder(holder.view, position)
    }
}
