// Stands in for the RatingBar library (com.whinc.widget.ratingbar), which no registry serves. It
// draws five stars, the first `count` of them filled (in a stronger colour while selected), and a
// touch sets `count` to the star under the finger. A bar made with android:clickable="false" only
// shows its count.
package com.whinc.widget.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRatingChangeListener {
        fun onChange(view: RatingBar?, preCount: Int, curCount: Int)
    }

    private var listener: OnRatingChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val star = Path()

    var count = 0
        set(value) {
            val pre = field
            field = value.coerceIn(0, MAX)
            invalidate()
            if (pre != field) listener?.onChange(this, pre, field)
        }

    init {
        isClickable = attrs?.getAttributeBooleanValue(ANDROID_NS, "clickable", true) ?: true
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val starSize = (resources.displayMetrics.density * STAR_DP).toInt()
        setMeasuredDimension(
            resolveSize(starSize * MAX + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(starSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cell = (width - paddingLeft - paddingRight) / MAX.toFloat()
        val radius = minOf(cell, (height - paddingTop - paddingBottom).toFloat()) / 2f * 0.9f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until MAX) {
            paint.color = when {
                i >= count -> EMPTY
                isSelected -> FILLED_SELECTED
                else -> FILLED
            }
            starPath(paddingLeft + cell * (i + 0.5f), cy, radius)
            canvas.drawPath(star, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || !isClickable) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val cell = (width - paddingLeft - paddingRight) / MAX.toFloat()
            count = ((event.x - paddingLeft) / cell).toInt().coerceIn(0, MAX - 1) + 1
        }
        return true
    }

    private fun starPath(cx: Float, cy: Float, radius: Float) {
        star.reset()
        for (i in 0 until 10) {
            val r = if (i % 2 == 0) radius else radius * 0.4f
            val angle = Math.PI * (i / 5.0 - 0.5)
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (i == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    private companion object {
        const val MAX = 5
        const val STAR_DP = 32
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        val EMPTY = Color.parseColor("#FFD6D6D6")
        val FILLED = Color.parseColor("#FFF5B50A")
        val FILLED_SELECTED = Color.parseColor("#FFFF8F00")
    }
}
