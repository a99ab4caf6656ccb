/*
 * A bottom sheet that asks whether to cancel a schedule for today only or cancel it entirely. The
 * choice is reported through onClicked: true means today only, false means all. The choice buttons
 * do not dismiss the sheet. Only the cancel card dismisses it.
 */
package com.bellavex.common.customize.order

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bellavex.common.R
import com.bellavex.common.base.BaseBottomSheetDialogFragment
import com.bellavex.common.extension.setOnDelayClickListener

/**
 * The callback defaults to a no-op, so the sheet works without a handler.
 */
class TurnOffSubsScheduleDialog(
    private val onClicked: (isCancelToday: Boolean) -> Unit = {}
) : BaseBottomSheetDialogFragment() {

    override fun getLayoutId() = R.layout.dialog_delete_schedule

    // requireView is called here, so this must run after the sheet's view has been created.
    override fun init() {
        requireView().findViewById<AppCompatTextView>(R.id.btn_cancel_schedule_today)
            ?.setOnDelayClickListener {
                onClicked.invoke(true)
            }
        requireView().findViewById<AppCompatTextView>(R.id.btn_cancel_all_schedule)
            ?.setOnDelayClickListener {
                onClicked.invoke(false)
            }
        requireView().findViewById<CardView>(R.id.btn_cancel)
            ?.setOnClickListener {
                dismiss()
            }
    }

}
