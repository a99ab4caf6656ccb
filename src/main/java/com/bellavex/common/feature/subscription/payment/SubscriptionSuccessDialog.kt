/*
 * Shows a success message in a dialog that cannot be closed by touching outside it, with up to two
 * optional buttons. Confirm calls onClickListener with true and skip calls it with false, and
 * either click then dismisses the dialog.
 */
package com.bellavex.common.feature.subscription.payment

import android.content.Context

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.bellavex.common.R
import com.bellavex.common.base.BaseDialog
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible

class SubscriptionSuccessDialog(
    context: Context,
    private val message: String,
    private val confirmText: String? = null,
    private val skipText: String? = null,
    private val onClickListener: (isContinue: Boolean) -> Unit
) : BaseDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_subscription_success

    override fun init() {
        disableTouchOutside()
        findViewById<AppCompatTextView>(R.id.tv_congratulation_subscription)?.text = message

        // A button is made visible and given a listener only when its text is non-null. When both
        // texts are null, init wires no button.
        confirmText?.let {
            findViewById<AppCompatButton>(R.id.tvSetUpSchedule)?.apply {
                visible()
                text = confirmText
                setOnDelayClickListener {
                    // The callback runs before dismiss, so the caller reacts while the dialog is
                    // still showing.
                    onClickListener(true)
                    dismiss()
                }
            }
        }

        skipText?.let {
            findViewById<AppCompatButton>(R.id.tvSkip)?.apply {
                visible()
                text = skipText
                setOnDelayClickListener {
                    onClickListener(false)
                    dismiss()
                }
            }
        }
    }
}
