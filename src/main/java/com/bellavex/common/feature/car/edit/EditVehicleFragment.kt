/*
 * Turns the plate-code screen into an edit and details screen for one existing vehicle, with
 * controls shown or hidden by baseConfig.isFromStaff. Both overrides call super first, so the base
 * setup runs before this screen changes it. initView wires the buttons: reject and approve run
 * view-model calls whose callbacks show a success dialog and finish the activity. Delete and
 * update act on the current car's id. initViewModel leaves the screen whenever carChangeObs emits.
 */
package com.bellavex.common.feature.car.edit

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.bellavex.common.R
import com.bellavex.common.customize.ToolbarView
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment
import com.bellavex.common.model.City

class EditVehicleFragment : PlateCodeFragment() {

    override fun initViewModel() {
        super.initViewModel()

        // Any emission closes this screen, for example after a delete or an update. If the nav
        // controller has nothing to pop, it falls back to the activity's back press.
        viewModel.carChangeObs.observe(viewLifecycleOwner, Observer {
            if (!navController.popBackStack()) {
                activity?.onBackPressed()
            }
        })
    }

    /**
     * Left empty, so whatever the base class does with the loaded city list to pick a default is
     * skipped here.
     */
    override fun setDefaultCity(cities: List<City>) {
        // Nothing to default
    }

    override fun initView() {
        super.initView()

        // The edit buttons appear only outside the staff flow, and the reject text appears only
        // inside it.
        view?.findViewById<LinearLayout>(R.id.llEditButton)?.visible(!baseConfig.isFromStaff)
        view?.findViewById<TextView>(R.id.tv_reject)?.visible(baseConfig.isFromStaff)
        view?.findViewById<TextView>(R.id.tv_reject)?.setOnDelayClickListener {
            showConfirmDialog(
                title = "Reject Add Vehicle",
                message = "Are you 100% sure you want to reject this request?",
                onSuccess = {
                    viewModel.rejectAddCar {
                        val activityTemp = activity
                        // The success dialog and the finish happen only when the host is a
                        // TemplateActivity; with any other host the callback has no visible
                        // effect.
                        if (activityTemp is TemplateActivity<*>) {
                            activityTemp.onShowSuccessDialog(
                                message = "Order request has been cancelled!",
                                onClose = {
                                    activity?.finish()
                                }
                            )
                        }
                    }
                }
            )
        }

        view?.findViewById<Button>(R.id.btNext)?.visible(baseConfig.isFromStaff)
        view?.findViewById<Button>(R.id.btNext)?.setOnDelayClickListener {
            // The activity finishes only when the success dialog is closed, not as soon as the
            // callback runs.
            viewModel.confirmAddCar(true) {
                val activityTemp = activity
                if (activityTemp is TemplateActivity<*>) {
                    activityTemp.onShowSuccessDialog(
                        message = "Your request has been successfully!",
                        onClose = {
                            activity?.finish()
                        }
                    )
                }
            }
        }
        // The label follows prefs.isStaffRole, which is a separate flag from
        // baseConfig.isFromStaff; getDefault covers a null role.
        view?.findViewById<Button>(R.id.btNext)?.text = getString(if (prefs.isStaffRole.getDefault()) R.string.submit_request else R.string.txt_approve_request)
        // Outside the staff flow this button is disabled as well as hidden.
        view?.findViewById<Button>(R.id.btNext)?.isEnabled = baseConfig.isFromStaff

        view?.findViewById<LinearLayout>(R.id.llSkip)?.gone()
        view?.findViewById<ToolbarView>(R.id.toolbarView)?.setTitle(getString((if (baseConfig.isFromStaff) R.string.text_details else R.string.edit_vehicle)))

        // The car is deleted only after the user confirms; if car is null, its id falls back
        // through getDefault.
        view?.findViewById<Button>(R.id.btDelete)?.setOnDelayClickListener {
            ConfirmDialog(
                it.context,
                getString(R.string.text_delete_car_confirm),
                getString(R.string.text_delete_car_confirm_title),
                onConfirm = {
                    viewModel.deleteCar(car?.id.getDefault())
                }
            ).show()
        }

        view?.findViewById<Button>(R.id.btUpdate)?.setOnDelayClickListener {
            // When validation fails, no update request is sent and only the error message is
            // shown.
            if (viewModel.updateValidate()) {
                viewModel.updateCar(car?.id.getDefault())
            } else {
                showValidateErr(getString(R.string.please_input_valid_plate_number))
            }
        }

        view?.findViewById<CardView>(R.id.cvPhoto)?.setOnDelayClickListener {
            // Resets the chosen image data, then removes the photo and hides the card so the
            // preview disappears at once.
            viewModel.setImageData(Uri.parse(""))
            viewModel.removePhoto()
            view?.findViewById<CardView>(R.id.cvPhoto)?.gone()
        }

        view?.findViewById<ConstraintLayout>(R.id.clCarModelAndColor)?.setOnDelayClickListener {
            // opens select model and year
            navController.navigate(R.id.action_editVehicleFragment_to_selectModelYearFragment2,
                Bundle().apply {
                    // These keys must match the ones the select-model screen reads, including the
                    // space in "From screen".
                    putParcelable("KEY_EXTRA_CAR", car)
                    putString("From screen", fromScreen)
            })
        }

    }

}
