// Stands in for the ChipsLayoutManager library (com.beloo.widget.chipslayoutmanager), which no
// registry serves. It places the items side by side in rows, starting a new row when the next item
// does not fit the width, from the right in right-to-left layouts. All items are laid out at once
// (the chip lists are short), so the list grows with its content and does not scroll.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ChipsLayoutManager private constructor() : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val w = getDecoratedMeasuredWidth(child) + margins(child, true)
            val h = getDecoratedMeasuredHeight(child) + margins(child, false)
            if (x > paddingLeft && x + w > right) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            val left = if (rtl) paddingLeft + right - x - w else x
            layoutDecoratedWithMargins(child, left, y, left + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    private fun margins(child: View, horizontal: Boolean): Int {
        val params = child.layoutParams as RecyclerView.LayoutParams
        return if (horizontal) params.leftMargin + params.rightMargin else params.topMargin + params.bottomMargin
    }

    class Builder internal constructor() {
        fun setOrientation(orientation: Int): Builder {
            require(orientation == HORIZONTAL) { "Only horizontal rows are laid out" }
            return this
        }

        fun build(): ChipsLayoutManager = ChipsLayoutManager()
    }

    companion object {
        const val HORIZONTAL = 1

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun newBuilder(context: Context) = Builder()
    }
}
