/*
 * Modal dialog that renders an HTML message and offers renew now, auto-renew, skip and close.
 * Every control dismisses the dialog first. Only renew now and auto-renew then notify the
 * RenewConfirmCallback, so skip and close carry no result back to the caller.
 */
package com.bellavex.common.feature.subscription

import android.content.Context
import android.text.Html
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.base.BaseDialog
import com.bellavex.common.extension.setOnDelayClickListener

class ConfirmRenewDialog(
    context: Context,
    private val message: String,
    private val callback: RenewConfirmCallback
) : BaseDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_confirm_renew

    override fun init() {
        val tvMessage = findViewById<AppCompatTextView>(R.id.tvMessage)
        // The message is parsed as HTML, so markup in it renders as styled text.
        tvMessage?.text = Html.fromHtml(message)

        findViewById<AppCompatImageView>(R.id.ic_close)?.setOnClickListener {
            dismiss()
        }

        findViewById<AppCompatButton>(R.id.tvRenewNow)?.setOnDelayClickListener {
            dismiss()
            // Runs after dismiss, so the dialog is already closed when the callback acts.
            callback.onRenewNow()
        }

        findViewById<AppCompatButton>(R.id.tvSetAutoRenew)?.setOnDelayClickListener {
            dismiss()
            callback.onSetAutoRenew()
        }

        findViewById<AppCompatButton>(R.id.tvSkip)?.setOnDelayClickListener {
            dismiss()
        }
    }
}
