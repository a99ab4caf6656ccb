/*
 * Shows a bottom sheet where the user reviews a picked address, edits three free-text fields,
 * chooses a home, office or other label, and reports the outcome through onClickListener together
 * with a Type. init reads the current values into the views once and wires text watchers, label
 * clicks and buttons. Each edit calls onContinueButtonChanged, which renames the continue button
 * according to isAddNew and isFormChangeData. For UPDATE, tapping the location card starts
 * AddressActivity for a result, and onActivityResult copies the new place back into
 * selectedAddress. The Address passed in is written to directly, so the caller's object carries
 * every change.
 */
package com.bellavex.common.feature.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.bellavex.common.R
import com.bellavex.common.base.BaseBottomSheetDialogFragment
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.isEmpty
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.showKeyBoard
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Address

/**
 * The constructor defaults give an empty Address, the ADD_NEW flow and a callback that does
 * nothing.
 */
class AddressDetailsDialog(
    private val selectedAddress: Address = Address(), private val type: Type = Type.ADD_NEW, private val onClickListener: (Address, Type) -> Unit = { _, _ -> }
) : BaseBottomSheetDialogFragment() {

    // Filled once in init in the order home, office, other. The isSelected flags of these views
    // decide which label is saved on continue.
    private val labels = arrayListOf<AppCompatTextView>()
    // Set on every focus change of any of the three edit texts, gained or lost, so onResume can
    // bring focus back to it.
    private var focusAdditional: View? = null

    override fun getLayoutId(): Int =
            R.layout.dialog_address_details

    override fun init() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_address_type)?.text = getString(selectedAddress.type.idName)
        requireView().findViewById<AppCompatTextView>(R.id.tv_address_name)?.text = selectedAddress.description
        requireView().findViewById<AppCompatEditText>(R.id.edt_additional_address)?.setText(selectedAddress.additionalDetails)
        requireView().findViewById<AppCompatEditText>(R.id.edt_additional_address_1)?.setText(selectedAddress.apartmentNumber)
        requireView().findViewById<AppCompatEditText>(R.id.edt_additional_address_2)?.setText(selectedAddress.notes)

        setupAdditionalAddress(requireView().findViewById(R.id.edt_additional_address))
        setupAdditionalAddress(requireView().findViewById(R.id.edt_additional_address_1))
        setupAdditionalAddress(requireView().findViewById(R.id.edt_additional_address_2))

        labels.addAll(
            arrayListOf(
                requireView().findViewById(R.id.label_home), requireView().findViewById(R.id.label_office), requireView().findViewById(R.id.label_other)
            )
        )
        // A view starts selected only if the stored label equals the string for that view's own
        // id. The elvis chain tries home, office and other in turn, so for the office view the
        // home branch yields null and the office string is compared.
        labels.forEach {
            it.isSelected = selectedAddress.label == requireView().findViewById<AppCompatTextView>(R.id.label_home)?.takeIf { view ->
                it.id == view.id
            }?.let { getString(R.string.label_home) } ?: requireView().findViewById<AppCompatTextView>(R.id.label_office)?.takeIf { view ->
                it.id == view.id
            }?.let { getString(R.string.label_office) } ?: requireView().findViewById<AppCompatTextView>(R.id.label_other)?.takeIf { view ->
                it.id == view.id
            }?.let { getString(R.string.label_other) }.orEmpty()
        }

        // Click handlers are attached only after the initial selection, so that selection does not
        // refresh the header text.
        requireView().findViewById<AppCompatTextView>(R.id.label_home).also { setLabelSelected(it) }
        requireView().findViewById<AppCompatTextView>(R.id.label_office).also { setLabelSelected(it) }
        requireView().findViewById<AppCompatTextView>(R.id.label_other).also { setLabelSelected(it) }

        // Shown only when updating. A tap reports Type.DELETE with the current address and closes
        // the sheet.
        requireView().findViewById<AppCompatButton>(R.id.btn_delete)?.also {
            it.visible(type == Type.UPDATE)
        }?.also {
            it.setOnDelayClickListener {
                onClickListener.invoke(selectedAddress, Type.DELETE)
                dismiss()
            }
        }

        // Tapping the background hides the keyboard if it is open; see attachKeyboard.
        requireView().findViewById<NestedScrollView>(R.id.root_view)?.also {
            it.setOnClickListener {
                attachKeyboard()
            }
        }

        requireView().findViewById<View>(R.id.center_view)?.also {
            it.visible(type == Type.UPDATE)
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_continue)?.also {
            it.setOnDelayClickListener {
                selectedAddress.additionalDetails = requireView().findViewById<AppCompatEditText>(R.id.edt_additional_address)?.text.toString()
                selectedAddress.apartmentNumber = requireView().findViewById<AppCompatEditText>(R.id.edt_additional_address_1)?.text.toString()
                selectedAddress.notes = requireView().findViewById<AppCompatEditText>(R.id.edt_additional_address_2)?.text.toString()
                // The label is overwritten only when some label is selected; with none selected,
                // the previous value is kept.
                labels.firstOrNull { v -> v.isSelected }?.also { v ->
                    selectedAddress.label = requireView().findViewById<AppCompatTextView>(R.id.label_home)?.takeIf { view ->
                        v.id == view.id
                    }?.let { getString(R.string.label_home) } ?: requireView().findViewById<AppCompatTextView>(R.id.label_office)?.takeIf { view ->
                        v.id == view.id
                    }?.let { getString(R.string.label_office) } ?: requireView().findViewById<AppCompatTextView>(R.id.label_other)?.takeIf { view ->
                        v.id == view.id
                    }?.let { getString(R.string.label_other) }.orEmpty()
                }
                // Reports ADD_NEW whenever isAddNew is true, so an UPDATE with any non-empty field
                // or selected label is reported as ADD_NEW; otherwise the original type is passed.
                // Unlike delete, this does not dismiss the sheet.
                onClickListener.invoke(selectedAddress, if (isAddNew()) Type.ADD_NEW else type)
            }
        }?.also {
            // Sets the initial button text once, after the click listener is attached.
            onContinueButtonChanged()
        }

        // UPDATE opens AddressActivity with the address as a Parcelable extra. ADD_NEW only
        // dismisses, and the other types do nothing.
        requireView().findViewById<CardView>(R.id.location_info_layout)?.apply {
            setOnDelayClickListener {
                attachKeyboard()
                when (type) {
                    Type.UPDATE -> {
                        val intent = Intent(this@AddressDetailsDialog.context, AddressActivity::class.java).apply {
                            putExtra("address_type", AddressActivity.Type.UPDATE_ADDRESS.value)
                            putExtra("address_data", selectedAddress as Parcelable)
                        }
                        // The result comes back to onActivityResult, matched by
                        // REQUEST_PICK_AN_ADDRESS.
                        startActivityForResult(intent, REQUEST_PICK_AN_ADDRESS)
                    }

                    Type.ADD_NEW -> dismiss()
                    else -> {}
                }
            }
        }
    }

    private fun setupAdditionalAddress(edt: AppCompatEditText?) {
        edt?.also {
            // Keeps the original hint so it can be restored when the field is cleared again.
            val s = it.hint.toString().copyObject(String::class.java)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // The hint is restored only while the field is empty; any text sets it to
                    // null.
                    it.hint = s.takeIf {
                        (editable == null) || (editable.length == 0)
                    }
                    onContinueButtonChanged()
                }
            })
            it.setOnFocusChangeListener { view, _ ->
                focusAdditional = view
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is restored at once, but the keyboard is shown only after a 300 ms delay posted on
        // the view.
        focusAdditional?.also {
            it.requestFocus()
            it.postDelayed({ it.showKeyBoard(activity) }, 300L)
        }
    }

    // A tap copies this label's text into the header, makes it the only selected label and
    // refreshes the button text.
    private fun setLabelSelected(view: AppCompatTextView) {
        view.setOnDelayClickListener {
            requireView().findViewById<AppCompatTextView>(R.id.tv_address_type)?.text = view.text
            labels.forEach { l ->
                l.isSelected = l.id == view.id
            }
            onContinueButtonChanged()
        }
    }

    @SuppressLint("PrivateApi")
    private fun attachKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Reads the keyboard's visible height through the hidden getInputMethodWindowVisibleHeight
        // method. Any failure, such as a missing method or a bad cast, yields 0, so nothing is
        // toggled. A height above 0 means the keyboard is showing, and the toggle then closes it.
        val imm = runCatching { InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight").invoke(inputMethodManager) as Int }.getOrDefault(0)
        if (imm > 0) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    // UPDATE always shows text_update. Otherwise isAddNew picks text_save, which ADD_NEW always
    // gets. text_skip is shown only for DELETE or CONFIRM_CURRENT_LOCATION when every field is
    // empty and no label is selected.
    internal fun onContinueButtonChanged() {
        requireView().findViewById<AppCompatButton>(R.id.btn_continue)?.apply {
            text = this@AddressDetailsDialog.context?.getString(
                type.takeIf { t -> t == Type.UPDATE }?.let { R.string.text_update } ?: if (isAddNew()) R.string.text_save else R.string.text_skip
            )
        }
    }

    private fun isAddNew(): Boolean = (type == Type.ADD_NEW) || isFormChangeData()

    // The form counts as changed if isEmpty reports any of the three fields as non-empty or any
    // label is selected. Fields pre-filled from selectedAddress therefore count as changed too.
    private fun isFormChangeData(): Boolean {
        val isEmpty = requireView().findViewById<AppCompatEditText>(R.id.edt_additional_address).isEmpty() && requireView().findViewById<AppCompatEditText>(
            R.id.edt_additional_address_1
        ).isEmpty() && requireView().findViewById<AppCompatEditText>(
            R.id.edt_additional_address_2
        ).isEmpty()
        return !isEmpty || (labels.firstOrNull { v -> v.isSelected } != null)
    }

    // Acts only on RESULT_OK with the matching request code. Only description, subLocality and
    // location are copied; the label and the typed fields stay as they are.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_AN_ADDRESS) {
                data?.also {
                    it.getParcelableExtra<Address>("address_data")?.also { t ->
                        selectedAddress.description = t.description
                        selectedAddress.subLocality = t.subLocality
                        selectedAddress.location = t.location
                        requireView().findViewById<AppCompatTextView>(R.id.tv_address_type)?.text = getString(selectedAddress.type.idName)
                        requireView().findViewById<AppCompatTextView>(R.id.tv_address_name)?.text = selectedAddress.description
                    }
                }
            }
        }
    }

    // value is the Int form of each type. DELETE is produced only by the delete button, and
    // CONFIRM_CURRENT_LOCATION matters here only for the button text.
    enum class Type(val value: Int) {
        UPDATE(0), ADD_NEW(1), DELETE(2), CONFIRM_CURRENT_LOCATION(3)
    }

    companion object {
        /**
         * Shared by startActivityForResult and onActivityResult so the result can be matched to
         * its request.
         */
        const val REQUEST_PICK_AN_ADDRESS = 123
    }
}
