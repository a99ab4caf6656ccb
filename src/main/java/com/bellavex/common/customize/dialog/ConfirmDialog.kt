/*
 * Builds a confirm-or-cancel dialog from constructor values when init runs. The message text comes
 * from spannableString when given, otherwise from message, and the confirm button takes its text,
 * background and colour from the arguments. The cancel button and center_view appear only when
 * textCancel is supplied. With isBoldMessage set to true, the same bold font goes on both the
 * message and the confirm button.
 */
package com.bellavex.common.customize.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.base.BaseDialog
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.utils.Utils

/**
 * Confirmation dialog. onConfirm runs only from the confirm button; close and cancel just
 * dismiss. isBoldMessage is nullable, and only true switches the message and confirm text to the
 * bold font.
 */
class ConfirmDialog(
    context: Context,
    private val message: String?,
    private val title: String? = null,
    private val textConfirm: String = context.getString(R.string.text_yes),
    private val textCancel: String? = null,
    private val isSubscriber: Boolean = false,
    private val isBoldMessage: Boolean? = false,
    private val spannableString: SpannableString? = null,
    private val confirmTextBackgroundRes: Int = R.drawable.bg_button_red_corner_10,
    private val confirmColor: Int = R.color.color_white,
    private val onConfirm: () -> Unit
) : BaseDialog(context) {

    override fun getLayoutId() =
        R.layout.dialog_confirm_layout

    override fun init() {
        disableTouchOutside()
        findViewById<AppCompatImageView>(R.id.ic_close)
            ?.setOnDelayClickListener {
                dismiss()
            }

        title?.let {
            val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
            if (tvTitle != null) {
                tvTitle.visible()
                tvTitle.text = it
            }
        }

        findViewById<AppCompatTextView>(R.id.tvMessage)?.apply {
            // A non-null spannableString wins over message and has its leading and trailing
            // whitespace trimmed; with both null the view shows no text.
            text = spannableString?.trim() ?: message
            try {
                if (isBoldMessage == true) {
                    Utils.isLTR(context)
                    // Applies the bold font resource together with the BOLD style flag.
                    setTypeface(Utils.getDefaultTypeFace(context, R.font.maven_pro_bold), Typeface.BOLD)
                }
            } catch (ex: Throwable) {
                // Font loading failures are ignored
            }
        }

        findViewById<AppCompatButton>(R.id.tvCancel)?.apply {
            // A null textCancel hides the cancel button, and center_view below is hidden with it.
            visible(textCancel != null)
            text = textCancel
            setOnClickListener {
                dismiss()
            }
        }
        findViewById<View>(R.id.center_view)?.visible(textCancel != null)
        findViewById<AppCompatButton>(R.id.tvConfirm)?.apply {
            setOnDelayClickListener {
                // The callback runs before dismiss, so the dialog is still showing while onConfirm
                // executes.
                onConfirm.invoke()
                dismiss()
            }
            text = textConfirm
            // Both values are resource ids, resolved here; confirmColor is turned into a colour
            // through ContextCompat.
            setBackgroundResource(confirmTextBackgroundRes)
            setTextColor(ContextCompat.getColor(context, confirmColor))
            try {
                // Same bold rule as the message, so the confirm text matches it.
                if (isBoldMessage == true) {
                    Utils.isLTR(context)
                    setTypeface(Utils.getDefaultTypeFace(context, R.font.maven_pro_bold), Typeface.BOLD)
                }
            } catch (ex: Throwable) {
                // Font loading failures are ignored
            }
        }
    }
}
