/*
 * Prompts the user to update and reports the choice through two callbacks. When isRequired is set,
 * disableTouchOutside is called, the close icon is hidden and back press reports
 * clickUpdateListener(false); otherwise the close icon and back press both call
 * clickCloseListener.
 */
package com.bellavex.common.firebase

import android.content.Context

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bellavex.common.R
import com.bellavex.common.base.BaseDialog
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible

class ForceUpdateDialog(
    context: Context,
    private val isRequired: Boolean,
    private val content: String? = "",
    private val clickUpdateListener: (isUpdateClick: Boolean) -> Unit,
    private val clickCloseListener: () -> Unit
) :
    BaseDialog(context) {
    override fun getLayoutId() = R.layout.dialog_force_upadte

    override fun init() {
        if (isRequired) {
            disableTouchOutside()
        }

        findViewById<AppCompatTextView>(R.id.tv_desc)?.text = content

        // Confirm always reports true, whether or not the update is required.
        findViewById<AppCompatButton>(R.id.tvConfirm)?.setOnDelayClickListener {
            clickUpdateListener(true)
        }

        findViewById<AppCompatImageView>(R.id.ic_close)?.apply {
            visible(this, !isRequired)
            setOnClickListener {
                clickCloseListener()
            }
        }
    }

    /**
     * Base handling runs first, then the callback chosen by isRequired.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(isRequired) clickUpdateListener(false)
        else clickCloseListener()
    }
}
