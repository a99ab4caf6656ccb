/*
 * Edits the signed-in customer's profile (name, email, city, invitation code), or creates a new
 * customer when the host activity's extras ask for it. The view model holds the shared state: the
 * selected country and city, a `body` of values to restore, and the `isCreateCustomer` flag that
 * this fragment reads from the activity intent. Each text change or city pick rebuilds a
 * `SignUpRequest` from the fields and sends it for validation, and the result turns the next
 * button on or off. A phone number passed in the intent is parsed with libphonenumber into a
 * country and a local part, which then fill the country code, the flag and the grouped phone
 * field.
 */
package com.bellavex.common.feature.user_info

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.CustomInputEditText
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.customize.MyClickableSpan
import com.bellavex.common.customize.dialog.SuccessDialog
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.car.plate_code.CityDialog
import com.bellavex.common.feature.user_info.select_country.CountryDialog
import com.bellavex.common.feature.web.WebViewActivity
import com.bellavex.common.model.City
import com.bellavex.common.model.Country
import com.bellavex.common.utils.Utils
import com.segment.analytics.Analytics
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

/**
 * Receives city picks from `CityDialog` through `onCityClick` and uses `analytics` to identify the
 * user after a successful update.
 */
class UpdateInfoFragment : BaseFragment<UpdateInfoViewModel>(), CityDialog.CityClickListener {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Created on first access, so it starts from whatever country the view model holds at that
     * moment, not one chosen later; it is null when the fragment has no context.
     */
    private val countryDialog: CountryDialog? by lazy {
        context?.let {
            CountryDialog(
                it,
                viewModel.countrySelected.value,
                viewLifecycleOwner
            ) { country ->
                viewModel.setCountry(country)
            }
        }
    }
    /**
     * Passes this fragment as the listener, so a pick in the dialog comes back through
     * `onCityClick`.
     */
    private val cityDialog: CityDialog? by lazy {
        context?.let {
            CityDialog(it, this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_update_profile
    }

    /**
     * Observers are registered first, and the create flag is set before `initListener` and
     * `handleCaseCreateCustomer`, because both read that flag.
     */
    override fun initView() {
        super.initView()
        initViewModel()
        context?.let {
            // A missing intent or extras counts as the update flow, not the create flow.
            viewModel.isCreateCustomer =
                requireActivity().intent?.extras?.getBoolean("KEY_CREATE_CUSTOMER", false) ?: false
        }

        requireView().findViewById<MainToolbar>(R.id.toolbar).onSpecialClicked {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<LinearLayout>(R.id.ln_skip)?.gone()
        // Starts disabled and stays so until `validateSignUpInformation` emits true.
        requireView().findViewById<AppCompatButton>(R.id.next_btn)?.isEnabled = false
        requireView().findViewById<CustomInputEditText>(R.id.city_dropdown)?.onSpecialClicked {
            cityDialog?.show()
        }
        setTextPhoneNumber()

        requireView().findViewById<AppCompatTextView>(R.id.tv_policy)?.let { tvCondition ->
            tvCondition.gone()
            val agree = getString(R.string.text_agree)
            val kenoTerm = getString(R.string.text_keno_term)
            val and = getString(R.string.text_and)
            val kenoConditions = getString(R.string.text_keno_conditions)
            // The four pieces are joined with single spaces, and the spans below rely on that. For
            // example, if `agree` is 5 characters, the term occupies indices 6 to 6 plus
            // `kenoTerm.length`.
            val string = "$agree $kenoTerm $and $kenoConditions"
            val spannableString = SpannableString(string)

            spannableString.setSpan(
                ForegroundColorSpan(Color.BLACK),
                agree.length + 1,
                agree.length + 1 + kenoTerm.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The clickable span covers the same range as the colour and size spans, so the whole
            // styled term opens the terms web page.
            spannableString.setSpan(
                MyClickableSpan {
                    WebViewActivity.startActivity(
                        tvCondition.context,
                        getString(R.string.term_and_condition),
                        "https://www.sample-company.example/terms/"
                    )

                },
                agree.length + 1,
                agree.length + 1 + kenoTerm.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            )
            spannableString.setSpan(
                RelativeSizeSpan(1.1f),
                agree.length + 1,
                agree.length + 1 + kenoTerm.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // The last piece is measured back from the end of the string, which works because
            // nothing follows it.
            spannableString.setSpan(
                ForegroundColorSpan(Color.BLACK),
                string.length - kenoConditions.length,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                MyClickableSpan {
                    WebViewActivity.startActivity(
                        tvCondition.context, getString(R.string.term_and_condition),
                        "https://www.sample-company.example/terms/"
                    )
                },
                string.length - kenoConditions.length,
                string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvCondition.text = spannableString
            // Without a link movement method, the text view does not deliver taps to the clickable
            // spans.
            tvCondition.movementMethod = LinkMovementMethod.getInstance()
        }
        initListener()
        setInfo()
        handleCaseCreateCustomer()
    }

    /**
     * Applies only to the create flow: it makes the phone field editable, lets the user pick a
     * country, shows the invitation code, clears the toolbar title and relabels the button.
     */
    private fun handleCaseCreateCustomer() {
        if (viewModel.isCreateCustomer) {
            requireView().findViewById<CustomInputEditText>(R.id.edt_phone_number)
                ?.setIsFocusableInTouchMode(true)
            // Loads a country only when none is selected yet, so a selection that survives in the
            // view model is kept.
            if (viewModel.countrySelected.value == null) {
                viewModel.getCountry()
            }
            requireView().findViewById<AppCompatEditText>(R.id.tvCountryCode)?.let { et ->
                et.setOnDelayClickListener {
                    countryDialog?.show()
                }

            }
            requireView().findViewById<CustomInputEditText>(R.id.invitation_code_edt)
                ?.visible()
            requireView().findViewById<MainToolbar>(R.id.toolbar)
                ?.setTitle("")
            requireView().findViewById<AppCompatButton>(R.id.next_btn)
                ?.setText(R.string.text_complete)
        }
    }


    /**
     * Prefills the fields from the stored user in `prefs`. It does nothing when no user is stored.
     */
    private fun setInfo() {
        val user = prefs.userInfo
        user?.run {
            // The email field can be edited only when the stored email is null or empty, so an
            // existing email cannot be changed here.
            requireView().findViewById<CustomInputEditText>(R.id.email_edt)
                ?.setEnable(custEmail.isNullOrEmpty())
            requireView().findViewById<CustomInputEditText>(R.id.first_name_edt)
                ?.setValue(custFirstName)
            requireView().findViewById<CustomInputEditText>(R.id.last_name_edt)
                ?.setValue(custLastName)
            requireView().findViewById<CustomInputEditText>(R.id.email_edt)
                ?.setValue(custEmail)
            requireView().findViewById<CustomInputEditText>(R.id.city_dropdown)
                ?.setValue(custCity)
        }
    }

    // Splits a full number into its country and the local part; falls back to an empty country.
    private fun getPhoneFormat(context: Context, getString: String?): Single<Pair<Country, String>> {
        // Emits a country and local number when the parsed country code matches a dial code in
        // `Utils.getListCountry`. A null input, a parse exception or no match leads to the
        // fallback pair.
        return Single.create { obs ->
            val phoneNumberUtil = PhoneNumberUtil.createInstance(activity)
            try {
                getString?.let {
                    // Example: for "+84901234567", `countryCode` is 84, the list is searched for
                    // "+84", and the local part is "901234567".
                    val numberProto = phoneNumberUtil.parse(it, Locale.CHINESE.country)

                    val countries = Utils.getListCountry(context)
                    val country = countries.firstOrNull {
                        it.dialCode == "+" + numberProto.countryCode
                    }
                    country?.let {
                        obs.onSuccess(
                            Pair(
                                it,
                                getString.getDefault().replace("+" + numberProto.countryCode, "")
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When a match was already emitted, this call has no effect, because a Single delivers
            // only its first result.
            obs.onSuccess(Pair(Country(), getString.getDefault()))
        }
    }

    /**
     * All observers are tied to `viewLifecycleOwner`, so they stop when the view is destroyed.
     */
    override fun initViewModel() {
        super.initViewModel()
        // A chosen city is written to the field and triggers validation directly, because filling
        // the field from code here does not pass through `setOnTextChange`.
        viewModel.city.observe(viewLifecycleOwner, Observer {
            it?.name?.let { name ->
                requireView().findViewById<CustomInputEditText>(R.id.city_dropdown)
                    ?.setValue(name)
                viewModel.checkValidateSignUpInformation(getSignUpData())
            }
        })
        viewModel.citiesObs.observe(viewLifecycleOwner, Observer {
            cityDialog?.setData(it, true)
        })
        viewModel.validateSignUpInformation.observe(viewLifecycleOwner, Observer { isValidate ->
            requireView().findViewById<AppCompatButton>(R.id.next_btn)
                ?.isEnabled = isValidate
        })
        // Restores values kept in the view model. The `post` defers the writes until the view has
        // been laid out, and the invitation code is written but kept hidden.
        viewModel.body?.let { info ->
            view?.post {
                requireView().findViewById<CustomInputEditText>(R.id.first_name_edt)
                    ?.setValue(info.firstName)
                requireView().findViewById<CustomInputEditText>(R.id.last_name_edt)
                    ?.setValue(info.lastName)
                requireView().findViewById<CustomInputEditText>(R.id.email_edt)
                    ?.setValue(info.email)
                requireView().findViewById<CustomInputEditText>(R.id.invitation_code_edt)
                    ?.setValue(info.inviteCode)
                requireView().findViewById<CustomInputEditText>(R.id.invitation_code_edt)
                    ?.gone()
                setTextPhoneNumber()
            }

            // Cleared right away, so the restore runs only once per stored body.
            viewModel.body = null
        }
        viewModel.countrySelected.observe(viewLifecycleOwner, Observer {
            showCountry(it)
        })
    }

    /**
     * Ignores null. The flag is cleared when there is no context or no abbreviation.
     */
    private fun showCountry(data: Country?) {
        data?.let {
            requireView().findViewById<AppCompatEditText>(R.id.tvCountryCode)?.setText(it.dialCode)
            requireView().findViewById<AppCompatImageView>(R.id.imgFlag).background =
                if (context != null && it.abbreviation != null) {
                    Utils.getFlag(requireContext(), it.abbreviation!!)
                } else null
        }
    }

    /**
     * Returns early without a context. Only a `KEY_NUMBER_PHONE` extra triggers parsing, and parse
     * errors reach the empty error handler.
     */
    internal fun setTextPhoneNumber() {
        val mContext = context ?: return
        requireActivity().intent?.extras?.getString("KEY_NUMBER_PHONE")?.let {
            getPhoneFormat(mContext, it).observeOnUiThread()
                .subscribe({ pair ->
                    requireView().findViewById<AppCompatEditText>(R.id.tvCountryCode)
                        ?.setText(pair.first.dialCode)
                    requireView().findViewById<AppCompatImageView>(R.id.imgFlag).background =
                        if (pair.first.abbreviation != null) {
                            Utils.getFlag(mContext, pair.first.abbreviation!!)
                        } else null

                    // Groups the local number as "XX XXX XXXX"
                    requireView().findViewById<CustomInputEditText>(R.id.edt_phone_number)
                        ?.setValue(
                            pair.second.let {
                                // Example: "901234567" (9 digits) becomes "90 123 4567", and
                                // "9012" becomes "90 12". Fewer than 3 characters give an empty
                                // field.
                                if (it.length >= 6) "${it.substring(0, 2)} ${
                                    it.substring(
                                        2,
                                        5
                                    )
                                } ${it.substring(5)}"
                                else if (it.length >= 3) "${it.substring(0, 2)} ${it.substring(2)}"
                                else ""
                            }
                        )
                }, {

                })
        }
    }

    /**
     * The phone field triggers validation only in the create flow, since it can be edited only
     * there.
     */
    private fun initListener() {
        setOnTextChange(requireView().findViewById(R.id.first_name_edt))
        setOnTextChange(requireView().findViewById(R.id.last_name_edt))
        setOnTextChange(requireView().findViewById(R.id.email_edt))
        if (viewModel.isCreateCustomer) setOnTextChange(requireView().findViewById(R.id.edt_phone_number))

        requireView().findViewById<AppCompatButton>(R.id.next_btn)?.setOnClickListener {
            // Checks `isEnabled` again, so a click on a disabled button does nothing.
            if (it.isEnabled) {
                if (viewModel.isCreateCustomer) {
                    // The create flow simply goes back once the customer is created.
                    viewModel.createCustomer(getSignUpData()) { requireActivity().onBackPressed() }
                } else {
                    // The update flow identifies the user to analytics first and then shows a
                    // success dialog whose close action goes back.
                    viewModel.update(getSignUpData()) {
                        getParentActivity().identifyUser(prefs, analytics)
                        onShowSuccessDialog(
                            message = requireContext().getString(R.string.text_information_updated),
                            onClose = { requireActivity().onBackPressed() })
                    }
                }
            }
        }
        // A tap on the background hides the keyboard.
        requireView().findViewById<ConstraintLayout>(R.id.root_view)?.setOnClickListener {
            Utils.hardHideKeyboard(requireContext())
        }
    }

    /**
     * Replaces any earlier `onTextChanged` handler on the field. A null field is skipped.
     */
    private fun setOnTextChange(edt: CustomInputEditText?) {
        edt?.onTextChanged = {
            viewModel.checkValidateSignUpInformation(getSignUpData())
        }
    }

    /**
     * Reads every value straight from the views each time it is called. Only the create flow
     * includes the phone and country code.
     */
    internal fun getSignUpData() =
        if (viewModel.isCreateCustomer) {
            // The phone is the country code text followed by the local number after
            // `Utils.phoneValidation`, for example "+84" followed by the cleaned digits.
            SignUpRequest(
                email = requireView().findViewById<CustomInputEditText>(R.id.email_edt)?.getString(),
                firstName = requireView().findViewById<CustomInputEditText>(R.id.first_name_edt)?.getString(),
                lastName = requireView().findViewById<CustomInputEditText>(R.id.last_name_edt)?.getString(),
                city = requireView().findViewById<CustomInputEditText>(R.id.city_dropdown)?.getString(),
                phone = "${requireView().findViewById<AppCompatEditText>(R.id.tvCountryCode)?.text}${Utils.phoneValidation(
                    requireView().findViewById<CustomInputEditText>(R.id.edt_phone_number)
                        ?.getString().getDefault()
                )}",
                countryCode = requireView().findViewById<AppCompatEditText>(R.id.tvCountryCode)?.text.toString(),
                inviteCode = requireView().findViewById<CustomInputEditText>(R.id.invitation_code_edt)?.getString()
            )
        } else {
            SignUpRequest(
                email = requireView().findViewById<CustomInputEditText>(R.id.email_edt)?.getString(),
                firstName = requireView().findViewById<CustomInputEditText>(R.id.first_name_edt)?.getString(),
                lastName = requireView().findViewById<CustomInputEditText>(R.id.last_name_edt)?.getString(),
                city = requireView().findViewById<CustomInputEditText>(R.id.city_dropdown)?.getString(),
                inviteCode = requireView().findViewById<CustomInputEditText>(R.id.invitation_code_edt)?.getString()
            )
        }

    /**
     * The title defaults to a localized "successfully" string. `onClose` is passed on to
     * `SuccessDialog`.
     */
    fun onShowSuccessDialog(
        title: String? = getString(R.string.text_successfully),
        message: String,
        onClose: ((haveRechargeMsg: Boolean) -> Unit)? = null
    ) {
        SuccessDialog(requireContext(), message, title, true, onClosed = onClose).show()
    }

    /**
     * Assumes the host is `UpdateInfoActivity`; any other host makes the cast throw a
     * ClassCastException.
     */
    internal fun getParentActivity(): UpdateInfoActivity {
        return activity as UpdateInfoActivity
    }

    /**
     * Only stores the city. The `city` observer then fills the field and runs validation again.
     */
    override fun onCityClick(city: City) {
        viewModel.setCity(city)
    }

}
