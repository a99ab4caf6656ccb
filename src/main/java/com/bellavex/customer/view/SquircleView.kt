/*
 * Both setters change one shared stroke Paint and then invalidate. onDraw strokes the inherited
 * clipPath after the image is drawn, so the border sits over the image's edge.
 */
package com.bellavex.customer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.bellavex.common.customize.SquircleImageView

/**
 * The squircle image with a border of the given width and colour drawn along its edge.
 */
class SquircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    SquircleImageView(context, attrs, defStyle) {

    /**
     * A new Paint has a stroke width of 0, so no border is drawn until setBorderWidth gets a
     * positive value.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setBorderWidth(width: Int) {
        borderPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderPaint.strokeWidth > 0) canvas.drawPath(clipPath, borderPaint)
    }
}
