/*
 * RecyclerView adapter base for data-binding layouts. Subclasses give a layout id for each view
 * type, and the adapter inflates it into a binding of type V. The holder keeps that binding, so
 * bindViewHolder receives the typed binding for each position instead of a raw View.
 */
package com.bellavex.common.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDataBindingAdapter<V : ViewDataBinding> :
    RecyclerView.Adapter<BaseDataBindingViewHolder<V>>() {

    protected abstract fun getLayoutId(viewType: Int): Int
    protected abstract fun bindViewHolder(view: V, position: Int)

    /**
     * attachToParent is false because RecyclerView attaches item views itself. Inflating with true
     * would add the view to the parent twice.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = BaseDataBindingViewHolder<V>(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayoutId(viewType),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: BaseDataBindingViewHolder<V>, position: Int) {
        bindViewHolder(holder.binding, position)
    }
}
