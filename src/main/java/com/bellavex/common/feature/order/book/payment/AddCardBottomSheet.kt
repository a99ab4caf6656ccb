/*
 * Collects a cardholder name, card number, expiry date and CVV, formats each field as it is typed,
 * and on save hands a CardModelView to the listener before dismissing. init wires four pieces. Rx
 * text streams keep the save button enabled only while all fields are complete. A card-number
 * watcher calls checkCardType, which swaps length limits, preview adapter, CVV hint and card
 * background. The expiry watcher clamps the month and rejects past dates. onFocusChange records
 * the last focused field so onResume can refocus it and reopen the keyboard, and onDestroy
 * releases the subscriptions made in obsInput.
 */
package com.bellavex.common.feature.order.book.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.bellavex.common.R
import com.bellavex.common.base.BaseBottomSheetDialogFragment
import com.bellavex.common.customize.dialog.ErrorDialog
import com.bellavex.common.extension.hideKeyboard
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.showKeyBoard
import com.bellavex.common.extension.triadOperator
import com.bellavex.common.feature.order.book.payment.adapter.CardNumberAdapter
import com.bellavex.common.feature.order.book.payment.adapter.ExpCardNumberAdapter
import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.utils.CardType
import com.bellavex.common.utils.CardUtils
import com.bellavex.common.utils.CreditCardFormatTextWatcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.bottom_sheet_add_card.*
import java.util.Calendar

open class AddCardBottomSheet(private val listener: AddCardClickListener) :
    BaseBottomSheetDialogFragment(), View.OnFocusChangeListener {
    /**
     * Last field whose focus changed; starts as etName in init, is refocused in onResume and used
     * to hide the keyboard in onDestroyView.
     */
    private var focusView: View? = null
    /**
     * Lazy and null when first read while detached; it always carries the expiry-invalid message
     * and is shown only by handleSaveClick.
     */
    protected val errorDialog by lazy {
        context?.let {
            ErrorDialog(
                it, requireContext().getString(R.string.txt_expiry_date_invalid), getString(R.string.text_ok)
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_sheet_add_card
    }

    @SuppressLint("CheckResult")
    override fun init() {
        // RxTextView.textChanges emits the current text on subscription, so the save button gets
        // its enabled state as soon as init runs.
        obsInput()
        rvCardNumber.adapter = cardNumberAdapter
        rvCardNumber.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        context?.let {
            // Each formatted change refreshes the card preview and reruns checkCardType, which may
            // also replace the RecyclerView adapter.
            etCardNumber.addTextChangedListener(
                CreditCardFormatTextWatcher(
                    it, 10f
                ).setListener(object : CreditCardFormatTextWatcher.TextChangedListener {
                    override fun onChange(string: String) {
                        cardNumberAdapter.updateAdapter(string)
                        checkCardType(string)
                    }
                })
            )
        }
        // Set when the watcher itself rewrote the text, so the next callback is skipped
        var isSetSpecial = false
        // Every setText inside this watcher calls it again; isSetSpecial skips exactly one such
        // echo, and when it is left false the rewritten text is processed once more.
        etExpDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (isSetSpecial) {
                    isSetSpecial = false
                } else {
                    // Works on digits only, so "12/2" becomes "122" before the length checks.
                    var text = p0?.toString()?.replace("/", "") ?: ""
                    try {
                        // Missing positions show a dash, so a single "1" previews as the expiry
                        // label followed by " 1—/——".
                        val firstChar: Any = if (text.isNotEmpty()) text[0] else "—"
                        val secondChar: Any = if (text.length >= 2) text[1] else "—"
                        val thirdChar: Any = if (text.length >= 3) text[2] else "—"
                        val fourChar: Any = if (text.length == 4) text[3] else "—"

                        tvExpDate.text = requireContext().getString(R.string.expiry) + " $firstChar$secondChar" +
                                "/$thirdChar$fourChar"
                    } catch (ignored: Throwable) {
                    }
                    try {
                        // Branches on how many digits have been entered; any parse failure is
                        // swallowed by the catch below.
                        when (text.length) {
                            1 -> {
                                // A first digit above 1 cannot start a two-digit month, so "5" is
                                // rewritten to "05", which then passes the two-digit check.
                                if (text[0].toString().toInt() > 1) {
                                    etExpDate.setText("0${text[0]}")
                                }
                            }
                            2 -> {
                                // Month clamp: "00" becomes "01" and anything from "13" up becomes
                                // "12".
                                if (text.toInt() == 0) {
                                    etExpDate.setText("01")
                                } else if (text.toInt() > 12) {
                                    etExpDate.setText("12")
                                }
                            }
                            3 -> {
                                // A first year digit below 2 is replaced: typing 1,2,1 builds
                                // "1221" but only "12/2" is written. With the flag false, that
                                // rewrite comes back as "122", reaches the else branch, is written
                                // again and that echo is skipped.
                                if (text.last().toString().toInt() < 2) {
                                    text = "${text.substring(0..1)}2${text.last()}"
                                    isSetSpecial = false
                                } else {
                                    isSetSpecial = true
                                }
                                etExpDate.setText("${text.substring(0, 2)}/${text.substring(2, 3)}")
                            }
                            4 -> {
                                val c: Calendar = Calendar.getInstance()
                                // Calendar months are zero-based, so the MM digits select the
                                // month after the expiry month: "0525" sets 1 June 2025, meaning
                                // the card is valid through May.
                                c.set(("20" + text.substring(2..3)).toInt(), text.substring(0..1).toInt(), 1)
                                isSetSpecial = true
                                // A past date drops the last year digit so the user must retype
                                // it; a current or future one moves focus to the CVV field.
                                if (c.timeInMillis < System.currentTimeMillis()) {
                                    text = text.substring(0..2)
                                } else {
                                    etCvv.requestFocus()
                                }
                                // Reformats to MM/YY, or MM/Y when the last digit was dropped;
                                // the flag set above skips the echo.
                                etExpDate.setText("${text.substring(0, 2)}/${text.substring(2)}")
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        etCvv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Required CVV length follows the card type read from the current number: four
                // digits for AMEEXP, three otherwise. A full CVV closes the keyboard, and a null
                // view just ends the callback.
                if (CardUtils.getCardType(etCardNumber.text.toString()) != CardType.AMEEXP) {
                    setNormalCardCvv()
                    if (p0?.length == 3) {
                        hideKeyboard(view ?: return, activity)
                    }
                } else {
                    setAmexCardCvv()
                    if (p0?.length == 4) {
                        hideKeyboard(view ?: return, activity)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        btSave.setOnDelayClickListener {
            handleSaveClick()
        }
        // Replaces any existing filters on the name field with upper-casing.
        etName.filters = arrayOf(InputFilter.AllCaps())
        focusView = etName
        etName.onFocusChangeListener = this
        if (etCardNumber != null) {
            etCardNumber.onFocusChangeListener = this
        }
        if (etCvv != null) {
            etCvv.onFocusChangeListener = this
        }
        if (etExpDate != null) {
            etExpDate.onFocusChangeListener = this
        }
    }

    /**
     * Open so subclasses can change saving. Only the expiry format is checked here, because the
     * save button is enabled only while obsInput's completeness rule holds.
     */
    open fun handleSaveClick() {
        val name = etName.text.toString()
        val cardNumber = etCardNumber.text.toString()
        val expDate = etExpDate.text.toString()
        val cvv = etCvv.text.toString()
        // Expects the "MM/YY" text the expiry watcher produces, for example "05/25".
        if (validateExpDateInput(expDate)) {
            // The type is recomputed from the raw field text and sent as its value.
            val cardType = CardUtils.getCardType(etCardNumber.text.toString()).value
            listener.onSaveCardClick(
                CardModelView(
                    null,
                    name,
                    cardNumber,
                    expDate,
                    cvv,
                    cardType
                )
            )
            dismiss()
        } else {
            errorDialog?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        focusView?.apply {
            requestFocus()
            // The keyboard is requested 300 ms later, posted on the refocused field.
            postDelayed({ showKeyBoard(activity) }, 300)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Runs on focus loss as well as gain, so this keeps whichever field last changed focus.
        focusView = v
    }

    private val cardNumberAdapter by lazy { CardNumberAdapter() }

    private val expCardNumberAdapter by lazy { ExpCardNumberAdapter() }

    /**
     * Shows four CVV slots with underscores for missing digits, so "12" previews as the CVV label
     * followed by " 1 2 _ _".
     */
    private fun setAmexCardCvv() {
        try {
            val firstChar = if (etCvv.text?.length ?: 0 >= 1) etCvv.text!![0] else "_"
            val secondChar = if (etCvv.text?.length ?: 0 >= 2) etCvv.text!![1] else "_"
            val thirdChar = if (etCvv.text?.length ?: 0 >= 3) etCvv.text!![2] else "_"
            val fourChar = if (etCvv.text?.length ?: 0 >= 4) etCvv.text!![3] else "_"
            tvCvv.text = "${requireContext().getString(R.string.cvv)} $firstChar $secondChar $thirdChar $fourChar"
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Same preview with three slots, for non-AMEEXP cards.
     */
    private fun setNormalCardCvv() {
        try {
            val firstChar = if (etCvv.text?.length ?: 0 >= 1) etCvv.text!![0] else "_"
            val secondChar = if (etCvv.text?.length ?: 0 >= 2) etCvv.text!![1] else "_"
            val thirdChar = if (etCvv.text?.length ?: 0 >= 3) etCvv.text!![2] else "_"
            tvCvv.text = "${requireContext().getString(R.string.cvv)} $firstChar $secondChar $thirdChar"
        } catch (ignored: Throwable) {
        }
    }

    override fun onDetach() {
        val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            // Reads the keyboard's visible height through a reflective call. When it is above
            // zero, the input toggles, which closes the shown keyboard. Any lookup or invoke
            // failure is ignored and detaching continues.
            val method = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
            val height = method.invoke(imm) as Int
            if (height > 0) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        } catch (ignored: Exception) {
        }
        super.onDetach()
    }

    private fun checkCardType(string: String) {
        val cardType = CardUtils.getCardType(string)

        ivCardType.setImageResource(CardUtils.getCardRes(cardType))
        when (cardType) {
            CardType.AMEEXP -> {
                // AMEEXP allows 15 number digits and a 4-digit CVV; assigning filters replaces any
                // earlier ones on these fields.
                etCardNumber.filters = arrayOf(InputFilter.LengthFilter(15))
                etCvv.filters = arrayOf(InputFilter.LengthFilter(4))
                rvCardNumber.adapter = expCardNumberAdapter
                expCardNumberAdapter.updateAdapter(string)
                etCvv.hint = getString(R.string._1234)
                setAmexCardCvv()

                // Focus moves to expiry once a full 15-digit AMEEXP number is entered.
                if (string.length == 15) {
                    etExpDate.requestFocus()
                }
            }
            else -> {
                etCardNumber.filters = arrayOf(InputFilter.LengthFilter(16))
                etCvv.filters = arrayOf(InputFilter.LengthFilter(3))
                rvCardNumber.adapter = cardNumberAdapter
                cardNumberAdapter.updateAdapter(string)
                etCvv.hint = getString(R.string._123)
                // A new LengthFilter does not shorten existing text, so a 4-digit CVV left from an
                // AMEEXP number is trimmed to 3 by hand.
                if (etCvv.text.toString().length == 4) {
                    etCvv.setText(etCvv.text.substring(0..2))
                }
                setNormalCardCvv()
                // Auto-advance needs both 16 digits and a recognised type.
                if (string.length == 16 && cardType != CardType.UNKNOWN) {
                    etExpDate.requestFocus()
                }
            }
        }

        // Card background follows the type; an empty or unrecognised number resets it to white.
        if (cardType != CardType.UNKNOWN && string.isNotEmpty()) {
            cst_container_card?.setBackgroundResource(getColorId(cardType.value))
        } else {
            cst_container_card?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_white))
        }

        context?.let {
            // Under 8 characters no error is shown; from 8 on an unrecognised type turns the
            // number red and sets the invalid-number error.
            if (string.length < 8) {
                etCardNumber.setTextColor(ContextCompat.getColor(it, R.color.black))
                etCardNumber.error = null
            } else {
                val isUnknown = cardType == CardType.UNKNOWN
                etCardNumber.setTextColor(
                    ContextCompat.getColor(
                        it,
                        if (isUnknown) R.color.color_red_carnation else R.color.black
                    )
                )
                etCardNumber.error = if (isUnknown) {
                    getString(R.string.invalid_card_number)
                } else {
                    null
                }
            }
        }
    }

    private val disposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    private fun obsInput() {
        val name: Observable<CharSequence> = RxTextView.textChanges(etName)
        val number: Observable<CharSequence> = RxTextView.textChanges(etCardNumber)
        val expDate: Observable<CharSequence> = RxTextView.textChanges(etExpDate)
        val cvv: Observable<CharSequence> = RxTextView.textChanges(etCvv)
        // combineLatest waits until each field has emitted once, then recomputes on any change.
        val observableFull: Observable<Boolean> = Observable.combineLatest(
            name,
            number,
            expDate,
            cvv,
            object : Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean> {
                override fun apply(
                    name: CharSequence,
                    number: CharSequence,
                    pass: CharSequence,
                    cvv: CharSequence
                ): Boolean {
                    val cardType = CardUtils.getCardType(number.toString())
                    // Complete means a non-empty name. The number must be 15 digits for AMEEXP or
                    // 16 for a recognised type, and the expiry exactly 5 characters ("MM/YY"). The
                    // CVV must be 4 digits for AMEEXP or 3 otherwise.
                    return name.isNotEmpty() && (number.length == 15 && cardType == CardType.AMEEXP ||
                            number.length == 16 && cardType != CardType.UNKNOWN)
                            && pass.length == 5
                            && (cvv.length == 4 && cardType == CardType.AMEEXP ||
                            cvv.length == 3 && cardType != CardType.AMEEXP)
                }
            })
        // Emissions arriving while detached are dropped, since requireContext would throw.
        observableFull.filter { context != null }
            .subscribe {
                // The save button's drawable follows the completeness flag, and isEnabled mirrors
                // it.
                val buttonResId = it.triadOperator(
                    R.drawable.bg_button_confirm,
                    R.drawable.bg_button_disable_blue_corner_8dp
                )
                btSave.background = ContextCompat.getDrawable(requireContext(), buttonResId)
                btSave.isEnabled = it
            }.addTo(disposable)
    }

    interface AddCardClickListener {
        fun onDismissed()

        fun onSaveCardClick(card: CardModelView)
    }

    /**
     * Month comes from characters 0–1 and year from 3–4. "05/25" passes, while "00/25", "13/25"
     * and "05/19" fail. Text too short or non-numeric throws and returns false.
     */
    protected fun validateExpDateInput(expDate: String): Boolean {
        try {
            val month = expDate.subSequence(0, 2).toString().toInt()
            val year = expDate.subSequence(3, 5).toString().toInt()
            if (month == 0 || month > 12 || year < 20) {
                return false
            }
        } catch (ignored: Exception) {
            return false
        }
        return true
    }

    @DrawableRes
    private fun getColorId(cardType: String): Int {
        // Mastercard gets the red gradient; every other type gets the violet one.
        return if (cardType == CardType.MASTERCARD.value) {
            R.drawable.bg_card_gradient_red
        } else {
            R.drawable.bg_card_gradient_violet
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard from the last focused field while the views still exist.
        focusView?.let { hideKeyboard(it, activity) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the button-state subscription so it no longer touches btSave.
        disposable.dispose()
    }
}
