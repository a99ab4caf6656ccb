/*
 * Shows a confirmation dialog: tapping the confirm card runs the supplied callback and then
 * dismisses it, while the close icon or a tap on the root area dismisses it without the callback.
 */
package com.bellavex.common.customize.dialog

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.extension.setOnDelayClickListener

class AddVehicleDialog(private val onClickListener: () -> Unit = {}) :
    BaseFragmentDialog<EmptyViewModel>() {
    override fun getLayoutRes(): Int = R.layout.dialog_add_car

    override fun initView() {
        super.initView()
        requireView().findViewById<AppCompatImageView>(R.id.ic_close)?.setOnDelayClickListener {
            dismiss()
        }

        // The callback runs before dismiss, so it fires while the dialog is still attached.
        requireView().findViewById<CardView>(R.id.tvConfirm)?.setOnDelayClickListener {
            onClickListener()
            dismiss()
        }

        requireView().findViewById<ConstraintLayout>(R.id.root_view)?.setOnClickListener {
            dismiss()
        }

        // Swallow clicks on the card so they don't reach the root view and dismiss the dialog
        requireView().findViewById<CardView>(R.id.cv_info)?.setOnClickListener { }
    }

}
