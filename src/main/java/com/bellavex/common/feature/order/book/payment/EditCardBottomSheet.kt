/*
 * Reuses the add-card sheet to edit an existing card: after the parent's setup it pre-fills name
 * and expiry from the given card and relabels the save button. On save it reads the four inputs,
 * validates only the expiry, and either shows the error dialog or hands the listener a rebuilt
 * card before closing. With no card passed in, both steps do nothing.
 */
package com.bellavex.common.feature.order.book.payment

import android.widget.Button
import android.widget.EditText

import com.bellavex.common.R
import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.utils.CardUtils
import com.bellavex.common.utils.view.BlockedSelectionEditText

class EditCardBottomSheet(
    private val listener: AddCardBottomSheet.AddCardClickListener,
    private val cardModelView: CardModelView? = null
) : AddCardBottomSheet(listener) {
    override fun init() {
        super.init()
        initDataForEditIfNeed()
    }

    // region private method
    private fun initDataForEditIfNeed() {
        cardModelView?.let {
            // Card number and CVV are not pre-filled, so the user must type them again before
            // saving.
            requireView().findViewById<EditText>(R.id.etName).setText(it.accountName)
            requireView().findViewById<BlockedSelectionEditText>(R.id.etExpDate)?.setText(it.expiryDate)
            requireView().findViewById<Button>(R.id.btSave)?.text = getString(R.string.text_update)
        }
    }

    override fun handleSaveClick() {
        // Without an edit card nothing happens on save, since the parent's handler is not called.
        cardModelView?.let { editCard ->
            val inputHolderName = requireView().findViewById<EditText>(R.id.etName).text.toString()
            val inputCardNumber = requireView().findViewById<EditText>(R.id.etCardNumber).text.toString()
            val inputExpDate =
                requireView().findViewById<BlockedSelectionEditText>(R.id.etExpDate).text.toString()
            val inputCVV = requireView().findViewById<EditText>(R.id.etCvv).text.toString()
            when {
                !validateExpDateInput(inputExpDate) -> {
                    errorDialog?.show()
                }
                else -> {
                    // The original id is kept so the listener can tell which card is being
                    // updated, while the card type is derived from the newly entered number.
                    val card = CardModelView(
                        editCard.id,
                        inputHolderName,
                        inputCardNumber,
                        inputExpDate,
                        inputCVV,
                        CardUtils.getCardType(requireView().findViewById<EditText>(R.id.etCardNumber).text.toString()).value
                    )
                    listener.onSaveCardClick(card)
                    dismiss()
                }
            }
        }
    }
    // endregion
}
