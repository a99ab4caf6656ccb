/*
 * Shows an error message with one confirm button and a close icon, and both of them dismiss the
 * dialog. Close runs onClose when it has been set and otherwise falls back to onConfirmed.
 * setMessage changes the text after the dialog is built.
 */
package com.bellavex.common.customize.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.base.BaseDialog
import com.bellavex.common.extension.setOnDelayClickListener

class ErrorDialog(
    context: Context,
    private val message: String?,
    private val textConfirm: String? = context.getString(R.string.text_ok),
    private val onConfirmed: (() -> Unit)? = null
) : BaseDialog(context) {

    override fun getLayoutId() =
        R.layout.dialog_error_layout

    /**
     * Assign before the user taps close; while null, close behaves like confirm.
     */
    var onClose: (() -> Unit)? = null

    override fun init() {
        findViewById<AppCompatImageView>(R.id.ic_close)
            ?.setOnDelayClickListener {
                // Only one of the two callbacks runs per close tap, never both.
                if(onClose == null){
                    onConfirmed?.invoke()
                } else onClose?.invoke()
                dismiss()
            }

        findViewById<AppCompatTextView>(R.id.tvMessage)?.text = message
        findViewById<AppCompatButton>(R.id.tvConfirm)?.apply {
            text = textConfirm
            setOnDelayClickListener {
                onConfirmed?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Passing true also calls disableTouchOutside after the platform call; false goes only to the
     * platform call.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        if (flag) {
            disableTouchOutside()
        }
    }

    fun setMessage(message: String) {
        // Does nothing when tvMessage is not found.
        findViewById<AppCompatTextView>(R.id.tvMessage)
            ?.apply {
                text = message
            }
    }
}
