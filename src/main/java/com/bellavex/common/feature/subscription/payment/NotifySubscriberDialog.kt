/*
 * Shows a message dialog with an optional title and an optional cancel button, and reports the
 * user's choice through onClickListener. Confirm calls onClickListener(true) and then dismisses.
 * Cancel calls onClickListener(false) without dismissing. The close icon dismisses without calling
 * onClickListener at all.
 */
package com.bellavex.common.feature.subscription.payment

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bellavex.common.R
import com.bellavex.common.base.BaseDialog
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible

class NotifySubscriberDialog(
    context: Context,
    private val message: String?,
    private val title: String? = null,
    private val textConfirm: String = context.getString(R.string.text_yes),
    private val textCancel: String? = null,
    private val onClickListener: (Boolean) -> Unit
    ) : BaseDialog(context = context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_notify_subscriber
    }

    override fun init() {
        findViewById<AppCompatImageView>(R.id.ic_close)?.setOnDelayClickListener {
            dismiss()
        }
        // The title view is made visible only when a title was given.
        title?.let {
            findViewById<AppCompatTextView>(R.id.tvTitle)?.apply {
                visible()
                text = title
            }
        }
        findViewById<AppCompatTextView>(R.id.tvMessage)?.apply {
            text = message
        }
        findViewById<AppCompatButton>(R.id.tvCancel)?.apply {
            // With textCancel null, both the cancel button and center_view are hidden, leaving
            // only the confirm button.
            visible(textCancel != null)
            text = textCancel
            setOnClickListener {
                onClickListener(false)
            }
        }

        findViewById<View>(R.id.center_view)?.apply {
            visible(textCancel != null)
        }
        findViewById<AppCompatButton>(R.id.tvConfirm)?.apply {
            // The callback runs before dismiss, so it sees the dialog still showing.
            setOnDelayClickListener {
                onClickListener(true)
                dismiss()
            }
            text = textConfirm
        }
    }
}
