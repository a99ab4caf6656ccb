// Stands in for the LoopingViewPager library's adapter (com.asksira.loopingviewpager), which no
// registry serves. When isInfinite is set and there are two items or more, a copy of the last item
// is put before the first and a copy of the first after the last; LoopingViewPager jumps from a
// copy to its original, so the pages go round. Subclasses get list positions only.
package com.asksira.loopingviewpager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class LoopingPagerAdapter<T>(
    protected val context: Context,
    var itemList: List<T>?,
    private val isInfinite: Boolean
) : PagerAdapter() {

    private val listCount get() = itemList?.size ?: 0

    internal val isLooping get() = isInfinite && listCount > 1

    abstract fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View

    abstract fun bindView(convertView: View, listPosition: Int, viewType: Int)

    /** The list position shown at pager [position]. */
    internal fun toListPosition(position: Int) =
        if (isLooping) (position - 1 + listCount) % listCount else position

    override fun getCount() = if (isLooping) listCount + 2 else listCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = toListPosition(position)
        val view = inflateView(VIEW_TYPE, container, listPosition)
        bindView(view, listPosition, VIEW_TYPE)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any) = view === item

    // Pages are rebuilt on notifyDataSetChanged, so a new itemList shows at once.
    override fun getItemPosition(item: Any) = POSITION_NONE

    private companion object {
        const val VIEW_TYPE = 0
    }
}
