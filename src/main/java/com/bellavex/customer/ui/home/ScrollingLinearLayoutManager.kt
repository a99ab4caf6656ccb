/*
 * A LinearLayoutManager whose smooth scrolls last about a fixed duration however far they go.
 * smoothScrollToPosition estimates the pixel distance from the first visible child, then hands it
 * with the duration to SmoothScroller, which spreads that duration over the distance in proportion
 * to each step it is asked to time.
 */
package com.bellavex.customer.ui.home

import android.content.Context
import android.graphics.PointF

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.absoluteValue

class ScrollingLinearLayoutManager(
    val context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val duration: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val firstVisibleChild = recyclerView.getChildAt(0)
        val itemHeight = firstVisibleChild.height
        val currentPosition = recyclerView.getChildLayoutPosition(firstVisibleChild)
        // Assumes every item is as tall as the first visible one: going from position 2 to 7 with
        // 200 px rows gives 1000 px.
        val distanceInPixels = abs((currentPosition - position) * itemHeight)
        // Already at the target item: use the child's own offset instead
        val finalDistanceInPixels = if (distanceInPixels == 0)
            firstVisibleChild.y.absoluteValue.toInt()
        else
            distanceInPixels
        val linearSmoothScroller =
            SmoothScroller(recyclerView.context, finalDistanceInPixels, duration)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    private class SmoothScroller(
        val context: Context,
        val distanceInPixels: Int,
        val duration: Int
    ) : LinearSmoothScroller(context) {

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return super.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            if (distanceInPixels == 0) return super.calculateTimeForScrolling(dx)
            // With duration 500 and distance 1000, a 250 px step gets 125 ms; a distance of 0
            // instead falls back to the default speed, which keeps this from dividing by zero.
            val proportion = dx.toFloat() / distanceInPixels
            return (duration * proportion).toInt()
        }
    }

}
