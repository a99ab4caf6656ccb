package com.bellavex.common.customize.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The pages of a SliderViewPager, one per item of mList: each is inflated from getLayoutId, held by
 * createViewHolder's holder and bound through onBind.
 */
abstract class BaseBannerAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {

    protected val mList: MutableList<T> = ArrayList()

    abstract fun onBind(holder: VH?, data: T?, position: Int, pageSize: Int)

    abstract fun createViewHolder(itemView: View, viewType: Int): VH

    abstract fun getLayoutId(viewType: Int): Int

    fun setData(list: List<T>) {
        val items = ArrayList(list)
        mList.clear()
        mList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBind(holder, mList[position], position, mList.size)
    }

    override fun getItemCount(): Int = mList.size
}
