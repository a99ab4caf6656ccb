/*
 * Each page view serves as its own key object: instantiateItem returns the inflated view,
 * isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package com.bellavex.common.customize.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager with one page per item of list, each inflated from getLayoutRes() and filled by initView.
 */
abstract class BasePagerViewAdapter<T> : PagerAdapter() {

    /**
     * Public and mutable; after changing it, callers must call notifyDataSetChanged before the
     * pager uses the new count.
     */
    val list = arrayListOf<T>()

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun initView(view: View, position: Int)

    override fun getCount() = list.size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached to the container here, so initView fills the view before addView adds it.
        val view = LayoutInflater.from(container.context).inflate(getLayoutRes(), container, false)
        initView(view, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
