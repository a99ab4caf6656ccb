/*
 * Builds a confirmation dialog from the layout given by getLayoutId, filling an optional title and
 * a message, and reports how it was closed through onClosed: false from the close icon, true from
 * the yes button. When isHideGreenTick is true, the tick image is hidden and the message gets top
 * padding in its place. When isCancelAble is false, disableTouchOutside is called.
 */
package com.bellavex.common.customize.dialog

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.content.Context
import com.bellavex.common.R
import com.bellavex.common.base.BaseDialog
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible

class SuccessDialog(
    context: Context,
    private val message: String?,
    private val title: String? = null,
    private val isHideGreenTick: Boolean? = false,
    private val isCancelAble: Boolean = true,
    private val onClosed: ((Boolean) -> Unit)? = null
) : BaseDialog(context) {
    override fun getLayoutId() = R.layout.dialog_success_layout

    override fun init() {
        findViewById<AppCompatImageView>(R.id.ic_close)?.setOnDelayClickListener {
            dismiss()
            // The dialog is dismissed before onClosed runs, and false marks a close without
            // confirming.
            onClosed?.invoke(false)
        }
        findViewById<AppCompatTextView>(R.id.tvTitle)?.apply {
            visible(title != null)
            text = title
        }
        findViewById<AppCompatTextView>(R.id.tvMessage)?.apply {
            text = message
        }
        findViewById<AppCompatButton>(R.id.yes_button)?.setOnClickListener {
            dismiss()
            onClosed?.invoke(true)
        }
        findViewById<AppCompatTextView>(R.id.tvMessage)?.apply {
            // isHideGreenTick is nullable: only true adds the 12.getDp() top padding here and
            // hides the image below, while false or null keep the tick shown with no padding.
            setPadding(0, if (isHideGreenTick == true) 12.getDp() else 0, 0, 0)
        }
        findViewById<AppCompatImageView>(R.id.imageDialog)?.apply {
            visible(isHideGreenTick != true)
        }
        if (!isCancelAble) disableTouchOutside()

    }
}
