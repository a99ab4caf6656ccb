package com.bellavex.common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ReplacementSpan

/**
 * Shows a card number in groups of four: after every fourth digit a gap of spacingDp is drawn by a
 * span, so the text itself keeps only the digits. Each change is handed to the listener.
 */
class CreditCardFormatTextWatcher(context: Context, spacingDp: Float) : TextWatcher {

    private val spacingPx = spacingDp * context.resources.displayMetrics.density
    private var listener: TextChangedListener? = null

    interface TextChangedListener {
        fun onChange(string: String)
    }

    fun setListener(listener: TextChangedListener): CreditCardFormatTextWatcher {
        this.listener = listener
        return this
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        s.getSpans(0, s.length, GapSpan::class.java).forEach { s.removeSpan(it) }
        for (end in 4 until s.length step 4) {
            s.setSpan(GapSpan(), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        listener?.onChange(s.toString())
    }

    private inner class GapSpan : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            fm?.let { paint.getFontMetricsInt(it) }
            return (paint.measureText(text, start, end) + spacingPx).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            canvas.drawText(text ?: return, start, end, x, y.toFloat(), paint)
        }
    }
}
