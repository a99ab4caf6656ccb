/*
 * Rebuilds a closed polygon approximating a superellipse whenever the view's size changes, and
 * clips each draw of the image to it. The path sits in a protected field, so subclasses can use
 * the same outline.
 */
package com.bellavex.common.customize

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

/**
 * An image view clipped to a squircle (the superellipse |x|^4 + |y|^4 = 1) filling its bounds.
 */
open class SquircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Reset and refilled on each size change rather than replaced.
     */
    protected val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        val rx = w / 2f
        val ry = h / 2f
        // The inclusive range gives STEPS + 1 points; the last one, at t = 2π, lands on the first
        // and so closes the outline.
        for (step in 0..STEPS) {
            val t = 2 * Math.PI * step / STEPS
            val c = cos(t)
            val s = sin(t)
            // The square root of |cos| keeps the sign and pushes points toward the corners: at t =
            // 45° cos is about 0.707, its root about 0.841, so x lies 0.841·rx from the centre
            // instead of 0.707·rx.
            val x = rx + rx * sign(c) * abs(c).pow(0.5)
            val y = ry + ry * sign(s) * abs(s).pow(0.5)
            if (step == 0) clipPath.moveTo(x.toFloat(), y.toFloat()) else clipPath.lineTo(x.toFloat(), y.toFloat())
        }
        clipPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring to this count limits the clip to this view's own drawing.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }

    companion object {
        private const val STEPS = 72
    }
}
