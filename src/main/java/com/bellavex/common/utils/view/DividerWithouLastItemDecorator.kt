/*
 * Draws a divider below each visible RecyclerView child except the last, spanning the parent's
 * width minus its padding and the extra padding on both sides.
 */
package com.bellavex.common.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class DividerWithouLastItemDecorator(
    context: Context,
    private val drawable: Drawable,
    private val padding: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + padding
        val right = parent.width - parent.paddingRight - padding
        val childCount = parent.childCount
        // Index of the second-to-last visible child; with zero or one child the range is empty and
        // nothing is drawn.
        val lastItem = childCount - 2
        for (i in 0..lastItem) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is intrinsicHeight tall; no
            // item offset is reserved for it.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + drawable.intrinsicHeight
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }
}
