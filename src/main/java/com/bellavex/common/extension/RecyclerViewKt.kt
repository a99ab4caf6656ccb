/*
 * Recycler view helpers: a load-more trigger at the end of the list and a horizontal
 * CenterLayoutManager setup.
 */
package com.bellavex.common.extension

import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.customize.recyclerView.CenterLayoutManager

fun RecyclerView.onLoadMore(onLoadMore: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Runs on each scroll state change while the list cannot scroll further down, so
            // reaching the end once may trigger several loads; each call to onLoadMore adds
            // another listener.
            if (!recyclerView.canScrollVertically(1)) {
                onLoadMore()
            }
        }
    })
}

fun RecyclerView.initCenterScroll() {
    this.layoutManager =
        CenterLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
}
