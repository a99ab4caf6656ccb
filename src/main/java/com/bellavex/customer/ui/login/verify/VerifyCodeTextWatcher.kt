/*
 * Watches the hidden code field. After each edit it redraws all four code boxes from the text.
 * Once exactly four characters are present, it submits them through the fragment and hides the
 * keyboard.
 */
package com.bellavex.customer.ui.login.verify

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.bellavex.common.extension.hideKeyboard

class VerifyCodeTextWatcher(private val editText: EditText, private val fragment: VerifyCodeFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Each box gets the whole text and picks its own character and selection.
        fragment.viewVerifyCodes.forEach {
            it.onSelectedChange(editable.toString())
        }

        // Fires only at length exactly 4.
        editable?.takeIf { it.length == 4 }?.apply {
            fragment.onVerify(this.toString())
            hideKeyboard(editText, fragment.activity)
        }
    }

    override fun beforeTextChanged(editable: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(editable: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
