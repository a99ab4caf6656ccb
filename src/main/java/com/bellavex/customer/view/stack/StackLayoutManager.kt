package com.bellavex.customer.view.stack

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Lays the items out as a stack of cards: the current item on top, the next visibleCount - 1 items
 * peeking out below it, each itemOffset px lower. Scrolling slides the current card up and away and
 * brings the next one to the top; in pager mode the stack settles on a whole card when the scroll stops.
 */
class StackLayoutManager(
    private val orientation: ScrollOrientation = ScrollOrientation.TOP_TO_BOTTOM,
    private val visibleCount: Int = 3
) : RecyclerView.LayoutManager() {

    enum class ScrollOrientation { TOP_TO_BOTTOM }

    private var itemOffset = 0
    private var pagerMode = false
    private var scroll = 0
    private var itemSize = 0
    private var recyclerView: RecyclerView? = null

    fun setItemOffset(offset: Int) {
        itemOffset = offset
        requestLayout()
    }

    fun setPagerMode(isPagerMode: Boolean) {
        pagerMode = isPagerMode
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun canScrollVertically() = orientation == ScrollOrientation.TOP_TO_BOTTOM

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0) {
            scroll = 0
            return
        }
        scroll = scroll.coerceIn(0, maxScroll(state.itemCount))
        fill(recycler, state.itemCount)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scroll + dy).coerceIn(0, maxScroll(state.itemCount))
        val consumed = target - scroll
        scroll = target
        detachAndScrapAttachedViews(recycler)
        fill(recycler, state.itemCount)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        scroll = position * itemSize
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        recyclerView.smoothScrollBy(0, position * itemSize - scroll)
    }

    override fun onScrollStateChanged(state: Int) {
        if (pagerMode && state == RecyclerView.SCROLL_STATE_IDLE && itemSize > 0) {
            val settle = (scroll.toFloat() / itemSize).roundToInt() * itemSize - scroll
            if (settle != 0) recyclerView?.smoothScrollBy(0, settle)
        }
    }

    private fun maxScroll(count: Int) = (count - 1).coerceAtLeast(0) * itemSize

    // Items are added from the deepest card up, so the current one is drawn last, on top.
    private fun fill(recycler: RecyclerView.Recycler, count: Int) {
        val current = if (itemSize == 0) 0 else floor(scroll.toFloat() / itemSize).toInt()
        val last = (current + visibleCount - 1).coerceAtMost(count - 1)
        for (position in last downTo current) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            if (itemSize == 0) itemSize = getDecoratedMeasuredHeight(view).coerceAtLeast(1)
            // How far this item is from the top of the stack, in cards (negative while sliding away)
            val depth = position - scroll.toFloat() / itemSize
            val top = if (depth < 0) (depth * itemSize).toInt() else (depth * itemOffset).toInt()
            layoutDecoratedWithMargins(
                view, paddingLeft, paddingTop + top,
                paddingLeft + getDecoratedMeasuredWidth(view), paddingTop + top + getDecoratedMeasuredHeight(view)
            )
        }
    }
}
