/*
 * Keeps the cursor pinned after the last character: each selection change, from taps or drags, is
 * reset to the text end.
 */
package com.bellavex.common.utils.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class BlockedSelectionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatEditText(context, attrs) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        this.setSelection(this.length())
    }
}
