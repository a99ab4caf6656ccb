/*
 * Forwards span taps to onClicked and, since super is not called, draws the span with no underline
 * and no link colour.
 */
package com.bellavex.common.customize

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MyClickableSpan(private val onClicked: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClicked.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
