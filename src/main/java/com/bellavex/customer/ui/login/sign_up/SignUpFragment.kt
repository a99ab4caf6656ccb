/*
 * Collects a new customer's sign-up details and registers them after phone verification. The phone
 * number arrives as the "phone_number" argument; getPhoneFormat splits it into a country and a
 * national part, which fill the dial-code, flag and phone fields. Each change to a name, email or
 * city field sends getSignupData to the view model for validation, and the result enables or
 * disables the finish button. On a successful sign-up, whether full or skipped, the fragment logs
 * a Segment event, puts the stored phone and country on the customer and passes it to
 * LoginActivity.onLoginSuccess.
 */
package com.bellavex.customer.ui.login.sign_up

import android.app.Activity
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
import androidx.lifecycle.Observer
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.CustomInputEditText
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.customize.MyClickableSpan
import com.bellavex.common.extension.default
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.car.plate_code.CityDialog
import com.bellavex.common.feature.user_info.SignUpRequest
import com.bellavex.common.feature.web.WebViewActivity
import com.bellavex.common.model.City
import com.bellavex.common.model.Country
import com.bellavex.common.model.Customer
import com.bellavex.common.model.getName
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.ui.login.LoginActivity
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class SignUpFragment : BaseFragment<SignUpViewModel>(), CityDialog.CityClickListener {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Created on first use and kept afterwards; it stays null if the fragment has no context at
     * that moment, and every use of it is null-safe.
     */
    private val cityDialog by lazy { context?.let { CityDialog(it, this) } }

    override fun getLayoutId() = R.layout.fragment_update_info

    /**
     * Both fields are written only when setTextPhoneNumber's formatting succeeds, and both are
     * read in the sign-up callbacks, so they keep these defaults if that call has not finished
     * yet.
     */
    var realPhone = ""
    var country = Country()

    override fun initView() {
        super.initView()
        initViewModel()
        requireView().findViewById<MainToolbar>(R.id.toolbar)?.let {
            it.removeBoldTitle()
            it.onSpecialClicked {
                // Returns to the login screen if it is on the back stack; otherwise it falls back
                // to the activity's own back handling.
                if (!navController.popBackStack(R.id.login_fragment, false)) {
                    requireActivity().onBackPressed()
                }
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.next_btn)?.setText(getString(R.string.text_finish_and_login))
        requireView().findViewById<LinearLayout>(R.id.ln_skip)?.apply {
            visible(!(activity as? LoginActivity)?.isSignUpOnly().default)
        }
        // Starts disabled, and only the validateSignUpInformation observer turns it back on.
        requireView().findViewById<AppCompatButton>(R.id.next_btn)?.isEnabled = false
        requireView().findViewById<CustomInputEditText>(R.id.city_dropdown)?.onSpecialClicked { cityDialog?.show() }
        setTextPhoneNumber()
        requireView().findViewById<AppCompatTextView>(R.id.tv_policy)?.apply {
            val str1 = getString(R.string.text_agree)
            val str2 = getString(R.string.text_keno_term)
            val str4 = getString(R.string.text_and)
            val str3 = getString(R.string.text_keno_conditions)
            // The parts are joined with single spaces, so str2 starts at str1.length + 1 and str3
            // fills the last str3.length characters; with a 7-character str1, the term span starts
            // at index 8.
            val finalText = "$str1 $str2 $str4 $str3"
            val mySpannableString = SpannableString(finalText)
            mySpannableString.setSpan(
                ForegroundColorSpan(Color.BLACK),
                str1.length + 1,
                str1.length + 1 + str2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            )
            mySpannableString.setSpan(
                MyClickableSpan {
                    WebViewActivity.startActivity(
                        context,
                        getString(R.string.term_and_condition), "https://www.carservice.example/terms/"
                    )
                },
                str1.length + 1,
                str1.length + 1 + str2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            )
            mySpannableString.setSpan(
                RelativeSizeSpan(1.1f),
                str1.length + 1,
                str1.length + 1 + str2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            )

            mySpannableString.setSpan(
                ForegroundColorSpan(Color.BLACK),
                finalText.length - str3.length,
                finalText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            )

            mySpannableString.setSpan(
                MyClickableSpan {
                    WebViewActivity.startActivity(
                        context,
                        getString(R.string.term_and_condition), "https://www.carservice.example/terms/"
                    )
                },
                finalText.length - str3.length,
                finalText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            )

            // LinkMovementMethod is required, or the MyClickableSpan regions will not receive
            // taps.
            setText(mySpannableString)
            movementMethod = LinkMovementMethod.getInstance()
        }
        initListener()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.city.observe(
            viewLifecycleOwner,
            Observer {
                // Picking a city only reaches the field through this observer, via onCityClick and
                // setCity, so the form is revalidated here as well.
                it?.name?.let {
                    requireView().findViewById<CustomInputEditText>(R.id.city_dropdown)?.setValue(it)
                    viewModel.checkValidateSignUpInformation(getSignupData())
                }
            }
        )
        viewModel.validateSignUpInformation.observe(
            viewLifecycleOwner,
            Observer {
                requireView().findViewById<AppCompatButton>(R.id.next_btn)?.isEnabled = it
            }
        )
        // Restores details kept in the view model after the view is recreated. The fields are
        // filled in a posted runnable that uses the captured data, and body is cleared straight
        // away so the restore happens only once.
        viewModel.body?.let { data ->
            view?.post {
                requireView().findViewById<CustomInputEditText>(R.id.first_name_edt)?.setValue(data.firstName)
                requireView().findViewById<CustomInputEditText>(R.id.last_name_edt)?.setValue(data.lastName)
                requireView().findViewById<CustomInputEditText>(R.id.email_edt)?.setValue(data.email)
                requireView().findViewById<CustomInputEditText>(R.id.invitation_code_edt)?.setValue(data.inviteCode)
                setTextPhoneNumber()
            }
            viewModel.body = null
        }
        viewModel.citiesObs.observe(
            viewLifecycleOwner,
            Observer {
                // The city list can arrive at any time, but the dialog gets data only while it
                // exists.
                cityDialog?.setData(it, true)
            }
        )
    }

    /**
     * Dial code, flag and phone field are filled asynchronously on the UI thread; errors are
     * dropped by the empty handler.
     */
    internal fun setTextPhoneNumber() {
        context?.let { context ->
            arguments?.getString("phone_number")?.let { num ->
                getPhoneFormat(requireActivity(), num)
                    .observeOnUiThread().subscribe(
                        { result ->
                            requireView().findViewById<AppCompatEditText>(R.id.tvCountryCode)?.setText(result.first.dialCode)
                            requireView().findViewById<AppCompatImageView>(R.id.imgFlag)?.apply {
                                setBackground(result.first.abbreviation?.let { Utils.getFlag(context, it) })
                            }

                            val phoneNumber = result.second
                            val cursorPosition =
                                requireView().findViewById<CustomInputEditText>(R.id.edt_phone_number)
                            // Groups the digits as "XX XXX XXXX..." or "XX XXX"
                            val str = if (phoneNumber.length >= 6) {
                                phoneNumber.substring(0, 2) +
                                    ' ' + phoneNumber.substring(2, 5) + ' ' + phoneNumber.substring(5)
                            } else if (phoneNumber.length >= 3) {
                                phoneNumber.substring(0, 2) +
                                    ' ' + phoneNumber.substring(2)
                            } else {
                                ""
                            }
                            cursorPosition?.setValue(str)

                            // The spaced display form is what later goes onto the customer as
                            // phoneNoCode.
                            realPhone = str
                            country = result.first
                        },
                        {
                        }
                    )
            }
        }
    }

    private fun initListener() {
        // The city field is not watched here because its changes revalidate through the city
        // observer, and the invitation code does not trigger validation.
        setOnTextChange(requireView().findViewById(R.id.first_name_edt))
        setOnTextChange(requireView().findViewById(R.id.last_name_edt))
        setOnTextChange(requireView().findViewById(R.id.email_edt))
        requireView().findViewById<AppCompatButton>(R.id.next_btn)?.setOnClickListener {
            // The button state guards the submit; sign-up runs only after validation has passed.
            if (it.isEnabled) {
                viewModel.signUp(false, getSignupData()) { token, cust ->
                    analyticsRegistrationCompleted(cust)
                    (activity as? LoginActivity)?.let {
                        // These values come from setTextPhoneNumber rather than from the server
                        // response.
                        cust?.phoneNoCode = realPhone
                        cust?.country = country
                        it.onLoginSuccess(token, cust)
                    }
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_skip)?.setOnClickListener {
            // Skipping sends a request that holds only the phone argument, so no names, email or
            // city are included.
            viewModel.signUp(
                isSkip = true,
                body = (
                    SignUpRequest(
                        phone = arguments?.getString("phone_number")
                    )
                    )
            ) { token, cust ->
                analyticsRegistrationCompleted(cust)
                (activity as? LoginActivity)?.let {
                    cust?.phoneNoCode = realPhone
                    cust?.country = country
                    it.onLoginSuccess(token, cust)
                }
            }
        }
    }

    private fun setOnTextChange(edt: CustomInputEditText?) {
        edt?.onTextChanged = {
            viewModel.checkValidateSignUpInformation(getSignupData())
        }
    }

    /**
     * Built on every validation pass and on submit. The city dropdown's displayed text is sent as
     * city.
     */
    internal fun getSignupData(): SignUpRequest {
        // The phone comes from the fragment arguments, not from the formatted phone field shown on
        // screen.
        return SignUpRequest(
            email = requireView().findViewById<CustomInputEditText>(R.id.email_edt)?.getString(),
            firstName = requireView().findViewById<CustomInputEditText>(R.id.first_name_edt)
                ?.getString(),
            lastName = requireView().findViewById<CustomInputEditText>(R.id.last_name_edt)
                ?.getString(),
            phone = arguments?.getString("phone_number"),
            city = requireView().findViewById<CustomInputEditText>(R.id.city_dropdown)
                ?.getString(),
            inviteCode = requireView().findViewById<CustomInputEditText>(R.id.invitation_code_edt)?.getString()
        )
    }

    internal fun analyticsRegistrationCompleted(cust: Customer?) {
        val properties = Properties().apply {
            // Every value except name and language falls back to an empty string when the customer
            // or field is null.
            putValue("name", cust?.getName())
            putValue("phone", cust?.custMobile ?: "")
            putValue("email", cust?.custEmail ?: "")
            putValue("city", cust?.custCity ?: "")
            putValue("referral_code", cust?.referralCode ?: "")
            putValue("customer_id", cust?.custId ?: "")
            putValue("language", prefs.language)
            putValue(
                "registration_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(Calendar.getInstance().timeInMillis))
            )
        }
        analytics.track("Registration Completed", properties)
    }

    override fun onCityClick(city: City) {
        // The dialog only forwards the choice; the field text and validation update once the view
        // model's city LiveData emits.
        viewModel.setCity(city)
    }

    companion object {
        fun getPhoneFormat(activity: Activity, number: String?): Single<Pair<Country, String>> {
            // Emits a pair of the matched country and the number with its "+<country code>" prefix
            // removed; for example, "+84912345678" with code 84 gives "912345678".
            return Single.create<Pair<Country, String>> { obs ->
                val phoneUtil = PhoneNumberUtil.createInstance(activity)
                try {
                    number?.let {
                        val phoneNumber: PhoneNumber =
                            phoneUtil.parse(it, Locale.CHINESE.country)
                        Utils.getListCountry(activity).find {
                            // A country is matched only if its dialCode string equals "+" followed
                            // by the parsed code; with no match, nothing is emitted here.
                            it?.dialCode == "+" + phoneNumber.countryCode
                        }?.let {
                            obs.onSuccess(
                                Pair(
                                    it,
                                    number.default.replace(
                                        "+${phoneNumber.countryCode}",
                                        ""
                                    )
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This always runs. A Single emitter ignores a second onSuccess, so it only takes
                // effect when no match was emitted, which returns an empty Country and the
                // unchanged number.
                obs.onSuccess(Pair(Country(), number.default))
            }
        }
    }
}
