/*
 * Adds equal spacing around RecyclerView items through item offsets, with separate rules for
 * horizontal lists, vertical lists and grids. A displayMode of -1 is resolved from the layout
 * manager on the first getItemOffsets call and cached for later ones. Trailing gaps go only to the
 * last item, last column or last row, so gaps between neighbours are not doubled.
 */
package com.bellavex.common.utils.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EqualSpacingItemDecoration @JvmOverloads constructor(
        private val spacing: Int,
        private val isEdge: Boolean,
        private var displayMode: Int = -1
) : RecyclerView.ItemDecoration() {
    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val GRID = 2
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val holder = parent.getChildViewHolder(view)
        val position: Int = holder.adapterPosition
        val layoutManager = parent.layoutManager
        val totalItemCount = state.itemCount
        setSpacingForDirection(outRect, layoutManager, position, totalItemCount)
    }

    private fun setSpacingForDirection(
            outRect: Rect, layoutManager: RecyclerView.LayoutManager?, position: Int, totalItemCount: Int) {
        // Resolve display mode automatically
        if (displayMode == -1) {
            displayMode = resolveDisplayMode(layoutManager)
        }
        when (displayMode) {
            HORIZONTAL -> {
                if (!isEdge) {
                    if (position == totalItemCount - 1) {
                        outRect.set(0, 0, 0, 0)
                    } else {
                        // Indexed assignment calls Rect.set(0, 0, spacing, 0): a right gap after
                        // every item except the last.
                        outRect[0, 0, spacing] = 0
                    }
                } else {
                    // In edge mode each item gets left, top and bottom gaps, and only the last
                    // item also gets a right gap, closing the end of the row.
                    outRect.left = spacing
                    outRect.right = if (position == totalItemCount - 1) spacing else 0
                    outRect.top = spacing
                    outRect.bottom = spacing
                }
            }
            VERTICAL -> {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = spacing
                outRect.bottom = if (position == totalItemCount - 1) spacing else 0
            }
            // If GRID is chosen without a GridLayoutManager, outRect is left unchanged.
            GRID -> if (layoutManager is GridLayoutManager) {
                val cols = layoutManager.spanCount
                // Rounded up, for example 9 items in 3 columns gives totalRows 3, so only
                // row 2 gets a bottom gap.
                val totalRows = (totalItemCount + cols - 1) / cols
                val row = position / cols
                val col = position % cols
                outRect.left = spacing
                // col is already below cols, so this tests for the last column; with 3 columns,
                // position 5 is row 1, column 2 and gets a right gap.
                outRect.right = if (col % cols == cols - 1) spacing else 0 //last item of a row
                outRect.top = spacing
                outRect.bottom = if (row == totalRows - 1) spacing else 0
            }
        }
    }

    private fun resolveDisplayMode(layoutManager: RecyclerView.LayoutManager?): Int {
        if (layoutManager is GridLayoutManager) return GRID
        // Throws if the RecyclerView has no layout manager when the mode still has to be resolved.
        return if (layoutManager!!.canScrollHorizontally()) HORIZONTAL else VERTICAL
    }
}
