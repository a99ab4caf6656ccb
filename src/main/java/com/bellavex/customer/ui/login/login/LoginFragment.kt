/*
 * Runs the phone login screen: the user picks a country dial code and types a number, which is
 * regrouped with spaces as it is typed. The Next button is enabled only when the number has 9 to
 * 13 digits and Utils.isValidPhoneNumber accepts it with the dial code in front. The selected
 * country lives in viewModel.countrySelected, and an observer copies it into the code field and
 * the flag. On each resume a dialog of saved users is rebuilt; the text listener is attached at
 * once, or only after a dialog choice while that dialog is shown.
 */
package com.bellavex.customer.ui.login.login

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.CustomInputEditText
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.user_info.select_country.CountryDialog
import com.bellavex.common.model.Country
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.ui.login.LoginActivity
import com.segment.analytics.Analytics
import javax.inject.Inject

class LoginFragment : BaseFragment<LoginViewModel>() {

    @Inject
    lateinit var analytics: Analytics
    private var lastUserDialog: LastUserDialog? = null
    /**
     * Built on first access with the country selected at that moment, and null if the fragment has
     * no context then; a choice is passed to viewModel.setCountry, which reaches the screen
     * through the countrySelected observer.
     */
    private val countryDialog: CountryDialog? by lazy {
        context?.let { context ->
            CountryDialog(
                context,
                viewModel.countrySelected.value, viewLifecycleOwner
            ) {
                viewModel.setCountry(it)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_login

    override fun initView() {
        super.initView()

        // The back arrow stays only when the host LoginActivity reports it came from the tutorial.
        if ((activity as? LoginActivity)?.isFromTutorial().getDefault().not()) {
            requireView().findViewById<MainToolbar?>(R.id.toolbar)?.hideBack()
        }
        requireView().findViewById<AppCompatButton?>(R.id.btnNext)?.isEnabled = false

        initViewModel()
        // Fetches a country only when none is selected, so a selection the view model already
        // holds is kept when the view is rebuilt.
        if (viewModel.countrySelected.value == null) {
            viewModel.getCountry()
        }

        requireView().findViewById<CustomInputEditText?>(R.id.edt_phone_number)?.apply {
            customForLogin(requireContext())
        }

        requireView().findViewById<AppCompatButton?>(R.id.btnNext)?.setOnDelayClickListener {
            // The number sent is the dial code text followed by Utils.phoneValidation of the
            // digit-only input; the callback gets back the phone string passed on to the next
            // screen.
            viewModel.login(
                (requireView().findViewById<AppCompatEditText?>(
                    R.id.tvCountryCode
                )?.text.toString() + Utils.phoneValidation(phoneNumber))
            ) { phone ->
                val bundle = Bundle().apply {
                    putString("phone_number", phone)
                    putParcelable("country", viewModel.countrySelected.value)
                }

                // Navigates only while still on the login destination, so a late or repeated
                // callback does not navigate from elsewhere.
                if (navController.currentDestination?.id == R.id.login_fragment) {
                    navController.navigate(
                        R.id.action_login_fragment_to_verify_code_fragment,
                        bundle
                    )
                }
            }

            analytics.track("Phone Entered")
        }

        requireView().findViewById<AppCompatTextView?>(R.id.tv_version)?.text =
            "Ver. 24.1.2 (209)"
        requireView().findViewById<AppCompatEditText?>(R.id.tvCountryCode)
            ?.setOnDelayClickListener {
                countryDialog?.show()
            }

    }

    override fun onStart() {
        super.onStart()
    }

    private fun initListener() {
        // Assigning onTextChanged replaces any earlier handler, so calling this again from
        // onResume or the dialog callback does not stack handlers.
        requireView().findViewById<CustomInputEditText>(R.id.edt_phone_number)?.apply {
            onTextChanged = { text ->
                changeTextColorLogin()
                setCursorColor()
                val stripped = text?.replace("[^\\d]".toRegex(), "") ?: ""
                // A leading zero is dropped from the number
                if (stripped.isNotEmpty() && stripped.substring(0, 1) == "0") {
                    // Writes the digits back without their first zero; no grouping is applied in
                    // this pass.
                    this@apply.setValue(stripped.substring(1))
                } else {
                    // editedFlag is set whenever this handler writes a grouped value, so the next
                    // call skips grouping and clears the flag.
                    if (!editedFlag) {
                        if (stripped.length >= 6 && !backspacingFlag) {
                            // Insert spaces between the digit groups
                            editedFlag = true
                            // Groups as two digits, three digits, then the rest: "912345678"
                            // becomes "91 234 5678".
                            val ans = (
                                stripped.substring(0, 2) + " " +
                                    stripped.substring(
                                        2,
                                        5
                                    ) + " " + stripped.substring(5)
                                )
                            this@apply.setValue(ans)
                            // The cursor goes to the end of the new text, less cursorComplement.
                            this@apply.setSelection(getString().length - cursorComplement)
                        } else if (stripped.length >= 3 && !backspacingFlag) {
                            // Insert a space after the first digit group
                            editedFlag = true
                            // Three to five digits get a single space after the first two: "9123"
                            // becomes "91 23".
                            val ans = (stripped.substring(0, 2) + " " + stripped.substring(2))
                            this@apply.setValue(ans)
                            this@apply.setSelection(getString().length - cursorComplement)
                        }
                    } else {
                        editedFlag = false
                    }
                }
                requireView().findViewById<AppCompatButton?>(R.id.btnNext)?.apply {
                    // The length check counts digits only, so the spaces added above do not count
                    // toward the 9 to 13 range.
                    isEnabled = (stripped.length in (9..13) && Utils.isValidPhoneNumber(requireView().findViewById<AppCompatEditText?>(
                        R.id.tvCountryCode
                    )?.text.toString() + Utils.phoneValidation(stripped)))
                }
            }
        }
    }

    /**
     * Digits of the input field only, or an empty string when the field is not found.
     */
    val phoneNumber: String
        get() = (requireView().findViewById<CustomInputEditText>(R.id.edt_phone_number)?.getString()
            ?: "").replace(
                "[^\\d]".toRegex(),
                ""
            )

    override fun initViewModel() {
        super.initViewModel()
        viewModel.error.observe(viewLifecycleOwner) {
            // Posting null consumes each error once; the null that follows is ignored by the
            // check.
            if (it != null) viewModel.error.postValue(null)
        }

        viewModel.countrySelected.observe(viewLifecycleOwner) {
            showCountry(it)
        }
    }

    private fun showCountry(it: Country?) {
        it?.let { country ->
            requireView().findViewById<AppCompatEditText?>(R.id.tvCountryCode)?.setText(it.dialCode)
            // The flag is cleared when there is no context or the country has no abbreviation.
            requireView().findViewById<AppCompatImageView>(R.id.imgFlag).background =
                if (context != null && country.abbreviation != null) {
                    Utils.getFlag(
                        requireContext(), country.abbreviation!!
                    )
                } else null
        }
    }

    override fun onResume() {
        super.onResume()

        // Any earlier dialog is dismissed first, and a failure while dismissing is ignored,
        // because a new one is built on every resume.
        runCatching {
            lastUserDialog?.dismiss()
        }
        // A chosen saved user fills the number and country and enables Next without running the
        // validity check; a null choice only attaches the listener.
        lastUserDialog = LastUserDialog(prefs.lastUserInfos ?: arrayListOf()) { num ->
            num?.apply {
                requireView().findViewById<CustomInputEditText?>(R.id.edt_phone_number)
                    ?.setValue(this.phoneNoCode)
                this.country?.apply {
                    showCountry(this)
                }
                requireView().findViewById<AppCompatButton?>(R.id.btnNext)?.isEnabled = true
                requireView().findViewById<CustomInputEditText?>(R.id.edt_phone_number)
                    ?.changeTextColorLogin()
                this.country?.let {
                    viewModel.setCountry(it)
                }
            }
            initListener()
        }

        requireView().findViewById<CustomInputEditText?>(R.id.edt_phone_number)
            ?.changeTextColorLogin()
        // Rechecks any number already in the field, which also decides whether the saved-user
        // dialog appears below.
        requireView().findViewById<AppCompatButton?>(R.id.btnNext)?.apply {
            isEnabled = (
                phoneNumber.length in 9..13 && Utils.isValidPhoneNumber(
                    requireView().findViewById<AppCompatEditText?>(
                        R.id.tvCountryCode
                    )?.text.toString() + Utils.phoneValidation(phoneNumber)
                )
                )
        }

        // Saved users are offered while no valid number is entered
        if ((prefs.lastUserInfos ?: arrayListOf()).isNotEmpty() && requireView().findViewById<AppCompatButton?>(
                R.id.btnNext
            )?.isEnabled?.not() == true
        ) {
            // The listener is attached only from the dialog callback here, so typing while the
            // dialog is open is not formatted yet.
            lastUserDialog?.show(
                requireActivity().supportFragmentManager,
                null
            )
            requireView().findViewById<CustomInputEditText?>(R.id.edt_phone_number)
                ?.customForLogin(requireContext())
        } else {
            // With no saved users, or with a valid number already entered, the listener is
            // attached at once.
            initListener()
        }
    }
}
