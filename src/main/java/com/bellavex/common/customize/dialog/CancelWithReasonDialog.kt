/*
 * Shows a modal dialog in which the user picks a reason from a list and confirms it, and the
 * picked Reason is passed to onClickListener. initRv wires a CancelReasonAdapter whose callback
 * shows the free-text field for an "other" reason and enables confirm whenever any item is
 * selected. The confirm button starts disabled and reads the first selected item from the adapter
 * at click time. After layout, the list container is capped at half the root view's height when
 * there are more than four reasons.
 */
package com.bellavex.common.customize.dialog

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseDialog
import com.bellavex.common.customize.dialog.adpater.CancelReasonAdapter
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Reason

/**
 * reasonList is handed to the adapter as is, so selection state is read back from these Reason
 * objects; confirmDrawable and confirmColor are resource ids, not resolved values.
 */
class CancelWithReasonDialog(
    context: Context,
    private val message: String?,
    private val title: String? = null,
    private val textConfirm: String = context.getString(R.string.text_confirm),
    private val textCancel: String? = null,
    val reasonList: ArrayList<Reason> = arrayListOf(),
    private val confirmDrawable: Int = R.drawable.bg_button_red_corner_10,
    private val confirmColor: Int = R.color.color_white,
    private val onClickListener: (Reason) -> Unit
) : BaseDialog(context) {

    override fun getLayoutId() = R.layout.dialog_cancel_with_reason
    /**
     * Null until initRv finds rvReason; confirm clicks and the adapter callback reach the
     * selection only through it.
     */
    private var mReasonAdapter: CancelReasonAdapter? = null

    override fun init() {
        initRv()
        disableTouchOutside()
        findViewById<AppCompatImageView>(R.id.ic_close)
            ?.setOnDelayClickListener {
                dismiss()
            }

        // The title view is shown only for a non-null title; otherwise it keeps whatever the
        // layout declares.
        title?.let {
            val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
            if (tvTitle != null) {
                tvTitle.visible()
                tvTitle.text = it
            }
        }

        findViewById<AppCompatTextView>(R.id.tvMessage)?.text = message
        findViewById<AppCompatButton>(R.id.tvCancel)?.apply {
            // With no textCancel the cancel button is hidden, and center_view below follows the
            // same visibility.
            visible(textCancel != null)
            text = textCancel
            setOnClickListener {
                dismiss()
            }

        }
        findViewById<View>(R.id.center_view)?.visible(textCancel != null)
        findViewById<AppCompatButton>(R.id.tvConfirm)?.apply {
            setOnDelayClickListener {
                // If nothing is selected the click does nothing and the dialog stays open.
                val reason: Reason? =
                    mReasonAdapter?.reasonList?.firstOrNull { it.isSelected }
                reason?.let {
                    var selected: Reason = it
                    // An "other" reason is sent as a copy carrying the typed text as its name
                    if (it.isOther.getDefault().isTrue()) {
                        // The typed name is set on the object returned by copyObject, not on the
                        // list item, e.g. an "other" reason with "Too late" typed reaches the
                        // callback with name "Too late".
                        selected = it.copyObject(Reason::class.java)
                        selected.name = this@CancelWithReasonDialog.findViewById<AppCompatEditText>(R.id.edtOtherReason).text.toString()
                    }
                    onClickListener.invoke(selected)
                    dismiss()
                }
            }
            // Confirm stays disabled until the adapter callback finds a selected reason.
            isEnabled = false
            text = textConfirm
            setBackgroundResource(confirmDrawable)
            setTextColor(ContextCompat.getColor(context, confirmColor))
        }
    }

    private fun initRv() {
        findViewById<RecyclerView>(R.id.rvReason)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mReasonAdapter = CancelReasonAdapter(reasonList) {
                // The text field is shown only while the reported reason is both selected and
                // flagged isOther; a null flag counts as not other.
                this@CancelWithReasonDialog.findViewById<AppCompatEditText>(R.id.edtOtherReason).visible(it.isSelected && it.isOther.getDefault().isTrue())
                // Enabled only if at least one reason is selected; a null adapter gives a null
                // list, which counts as empty and disables confirm.
                this@CancelWithReasonDialog.findViewById<AppCompatButton>(R.id.tvConfirm).isEnabled = mReasonAdapter?.reasonList?.filter { reason -> reason.isSelected }.isNullOrEmpty().not()
            }
            adapter = mReasonAdapter
        }
        findViewById<RelativeLayout>(R.id.listReason)?.apply {
            // Posted so the root view has been measured; e.g. a root 1600 px tall with 5 reasons
            // sets the height to 800, while 4 or fewer keep the layout height.
            post {
                val params = this.layoutParams
                if (reasonList.size > 4) {
                    params.height = this.rootView.height / 2
                }
                this.layoutParams = params
                this.requestLayout()
            }
        }
    }
}
