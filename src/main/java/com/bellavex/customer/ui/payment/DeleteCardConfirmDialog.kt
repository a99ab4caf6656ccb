/*
 * Shows a delete confirmation in which only the confirm button runs the callback, after
 * dismissing. Cancel and the close icon only dismiss.
 */
package com.bellavex.customer.ui.payment

import android.content.Context

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.bellavex.common.base.BaseDialog
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.customer.R

class DeleteCardConfirmDialog(
    context: Context, private val listener: () -> Unit
) : BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_delete_card_confirm
    }

    override fun init() {
        // Back presses and outside touches cannot close the dialog, so the user must choose one of
        // its three buttons.
        setCancelable(false)
        findViewById<AppCompatButton>(R.id.btCancel).setOnDelayClickListener { dismiss() }
        findViewById<AppCompatButton>(R.id.btConfirm).setOnDelayClickListener {
            dismiss()
            listener.invoke()
        }
        findViewById<AppCompatImageView>(R.id.icClose).setOnDelayClickListener {
            dismiss()
        }
    }
}
