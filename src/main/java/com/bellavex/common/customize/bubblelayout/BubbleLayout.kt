/*
 * Draws its own background in onDraw as one path: a rounded rectangle starting arrowHeight below
 * the top, plus a triangle on that edge. Children are pushed down by the extra top padding added
 * at construction.
 */
package com.bellavex.common.customize.bubblelayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A white rounded box with an arrow on its top edge pointing up at arrowPosition (px from the left);
 * the children sit below the arrow.
 */
class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val arrowWidth = 12 * density
    private val arrowHeight = 8 * density
    private val cornersRadius = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()
    private var arrowPosition = 0f

    init {
        // FrameLayout skips onDraw by default; without this the bubble is never painted.
        setWillNotDraw(false)
        // Adds arrowHeight to the top padding once, at construction; padding set later replaces
        // it.
        setPadding(paddingLeft, paddingTop + arrowHeight.toInt(), paddingRight, paddingBottom)
    }

    fun setArrowPosition(position: Float) {
        arrowPosition = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // arrowPosition is used as the arrow's left edge, and its tip sits half arrowWidth further
        // right. The clamp keeps the arrow off the corners: at width 200px, radius 16 and
        // arrowWidth 24 the left edge stays within 16..160. On narrow views the upper bound is
        // raised to the radius, so the range is never empty.
        val left = arrowPosition.coerceIn(cornersRadius, (width - cornersRadius - arrowWidth).coerceAtLeast(cornersRadius))
        path.reset()
        path.addRoundRect(RectF(0f, arrowHeight, width.toFloat(), height.toFloat()), cornersRadius, cornersRadius, Path.Direction.CW)
        path.moveTo(left, arrowHeight)
        path.lineTo(left + arrowWidth / 2, 0f)
        path.lineTo(left + arrowWidth, arrowHeight)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
