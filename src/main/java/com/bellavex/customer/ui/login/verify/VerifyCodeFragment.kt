/*
 * Drives the phone verification step of login: it shows the formatted number, draws four code
 * boxes over a hidden edit field, and submits the code once four characters are present. Each edit
 * passes through VerifyCodeTextWatcher, which redraws every VerifyCode box and calls onVerify. The
 * view model then reports to onVerifySuccess, which opens sign-up or completes login. A code read
 * from SMS after user consent is written into the same edit field and takes the same path. The
 * shared countDown gates the resend link, and the SMS retriever is stopped in onStop and restarted
 * in onStart.
 */
package com.bellavex.customer.ui.login.verify

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.hideKeyboard
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.showKeyBoard
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Country
import com.bellavex.common.model.Customer
import com.bellavex.common.model.Token
import com.bellavex.customer.R
import com.bellavex.customer.service.AutoDetectOTP
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.ui.login.sign_up.SignUpFragment
import com.segment.analytics.Analytics
import com.stfalcon.smsverifycatcher.SmsVerifyCatcher
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

class VerifyCodeFragment : BaseFragment<VerifyCodeViewModel>(),
        AutoDetectOTP.SmsCallback {

    companion object {
        /**
         * Request code passed when launching the SMS consent screen and matched again in
         * onActivityResult.
         */
        private const val SMS_CONSENT_REQUEST = 999
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * Created in initView; onStart and onStop use it to restart and stop the SMS retriever.
     */
    var autoDetectOTP: AutoDetectOTP? = null
    private var smsVerifyCatcher: SmsVerifyCatcher? = null
    /**
     * Flipped on every blink; true means the next run shows the cursor line.
     */
    private var isShow = false
    /**
     * Set in onStop so that onStart restarts the retriever only after a stop, not right after
     * initView started it.
     */
    private var smsRetrieverStopped = false
    /**
     * Center line of the box awaiting input; the blink runnable changes and reposts on this view.
     */
    private var mViewPointer: View? = null
    /**
     * Filled in initView in box order 1 to 4; the text watcher redraws each entry on every edit.
     */
    val viewVerifyCodes = arrayListOf<VerifyCode>()
    var realPhone: String = ""
    var country = Country()
    override fun getLayoutId(): Int {
        return R.layout.fragment_verify_code
    }

    // Blinks the cursor line of the selected code box every 500 ms
    private var mPointerRunner: Runnable = object : Runnable {
        override fun run() {
            try {

                if (isShow) {
                    mViewPointer?.visibility = View.VISIBLE
                } else {
                    mViewPointer?.visibility = View.GONE
                }

                isShow = !isShow
            } finally {
                // Reposting in finally keeps the blink going even if a visibility change throws;
                // onVerify and onSelectedChange remove the callback.
                mViewPointer?.postDelayed(this, 500)
            }

        }
    }

    override fun initView() {
        super.initView()
        initViewModel()
        arguments?.let {
            val phoneNumber = it.getString("phone_number")
            if (phoneNumber != null) {
                viewModel.mPhoneNumber = phoneNumber
                // The emitted pair holds the matched Country and the national number; errors are
                // swallowed, leaving the label as it was.
                SignUpFragment.getPhoneFormat(requireActivity(), phoneNumber)
                        .observeOnUiThread()
                        .subscribe({ phoneNumer ->
                            val realPhone = if (phoneNumer.second.length >= 6) {
                                // Groups digits 2-3-rest, e.g. 912345678 becomes 91 234 5678; 3 to
                                // 5 digits split after two, fewer than 3 give empty text.
                                phoneNumer.second.substring(0, 2) + " " + phoneNumer.second.substring(2, 5) + " " + phoneNumer.second.substring(5)
                            } else if (phoneNumer.second.length >= 3) {
                                phoneNumer.second.substring(0, 2) + " " + phoneNumer.second.substring(2)
                            } else {
                                ""
                            }
                            requireView().findViewById<AppCompatTextView>(R.id.tv_phone_number)?.text = phoneNumer.first.dialCode + " " + realPhone
                            this.realPhone = realPhone
                            this.country = phoneNumer.first
                        }, {

                        })
            }
        }
        // Cleared first so a repeated initView does not keep boxes bound to an old view.
        viewVerifyCodes.clear()
        viewVerifyCodes.addAll(arrayListOf(
                VerifyCode(requireView().findViewById(R.id.tvCode1),
                        requireView().findViewById(R.id.centerLine1),
                        requireView().findViewById(R.id.bottomLine1),
                        1),
                VerifyCode(requireView().findViewById(R.id.tvCode2),
                        requireView().findViewById(R.id.centerLine2),
                        requireView().findViewById(R.id.bottomLine2),
                        2),
                VerifyCode(requireView().findViewById(R.id.tvCode3),
                        requireView().findViewById(R.id.centerLine3),
                        requireView().findViewById(R.id.bottomLine3),
                        3),
                VerifyCode(requireView().findViewById(R.id.tvCode4),
                        requireView().findViewById(R.id.centerLine4),
                        requireView().findViewById(R.id.bottomLine4),
                        4)
        ))
        requireView().findViewById<EditText>(R.id.edtCode)?.apply {
            addTextChangedListener(VerifyCodeTextWatcher(this, this@VerifyCodeFragment))
            // Setting empty text fires the watcher, so box 1 is drawn selected and the cursor
            // starts blinking.
            text = Editable.Factory.getInstance().newEditable("")
            showKeyBoard(this, activity)
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_resend_code)?.setOnDelayClickListener {
            // The lambda clears the input, swaps the resend link for the countdown and restarts
            // the 60 s timer.
            viewModel.resendCode {
                requireView().findViewById<EditText>(R.id.edtCode)?.text = Editable.Factory.getInstance().newEditable("")
                requireView().findViewById<AppCompatTextView>(R.id.tv_resend_code)?.gone()
                requireView().findViewById<AppCompatTextView>(R.id.tv_count_down_resend_code)?.visible()
                countDown.start()
            }

        }
        countDown.start()

        autoDetectOTP = AutoDetectOTP(activity)
        AutoDetectOTP.getHashCode(activity)
        autoDetectOTP?.startSmsRetriever(this)
        smsRetrieverStopped = false
        // Shows the prompt text until the timer's first tick overwrites it.
        requireView().findViewById<AppCompatTextView>(R.id.tv_count_down_resend_code)?.text = getString(R.string.text_enter_verify_code)
    }

    override fun connectionFailed() {
        Timber.e("connectionFailed")
    }

    override fun connectionSuccess(aVoid: Void?) {
        Timber.e("connectionSuccess")
    }

    /**
     * The extras carry a consent intent; launching it asks the user to share the SMS, and the
     * answer arrives in onActivityResult.
     */
    override fun smsCallback(extras: Bundle) {

        extras.let {

            requireView().findViewById<EditText>(R.id.edtCode)?.let { it1 -> hideKeyboard(it1, activity) }

            val timeAutoReadMessage = extras.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
            try {
                // If no activity can handle the intent, the exception is dropped and the code must
                // be typed by hand.
                startActivityForResult(timeAutoReadMessage, SMS_CONSENT_REQUEST)
            } catch (ignored: ActivityNotFoundException) {
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted consent that includes a message goes on; otherwise the field keeps what
        // was typed.
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // read the data back from the activity
                val message: String = data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        ?: return
                parseOneTimeCode(message)
            }
        }
    }

    private fun parseOneTimeCode(message: String?) {
        if (message != null) {
            // Takes the first run of four digits, e.g. "code 48210" yields 4821; with no match the
            // field is set empty.
            val p = Pattern.compile("(\\d{4})")
            val m = p.matcher(message)
            var code = ""
            if (m.find()) {
                code = m.group(1) ?: ""
            }
            // setText goes through the text watcher, so a four-digit code is submitted as if
            // typed.
            requireView().findViewById<EditText>(R.id.edtCode)?.setText(code)
        }
    }

    override fun initViewModel() {
        super.initViewModel()

    }


    override fun onStart() {
        super.onStart()
        smsVerifyCatcher?.onStart()
        if (smsRetrieverStopped) {
            autoDetectOTP?.startSmsRetriever(this)
            smsRetrieverStopped = false
        }

    }

    override fun onStop() {

        super.onStop()
        smsVerifyCatcher?.onStop()
        autoDetectOTP!!.stopSmsReceiver()
        smsRetrieverStopped = true
    }


    internal fun onVerify(codes: String) {
        mViewPointer?.removeCallbacks(mPointerRunner)
        // On failure the field is cleared, which redraws the boxes with box 1 selected and
        // restarts the blink.
        viewModel.verify(codes, this::onVerifySuccess) {
            requireView().findViewById<EditText>(R.id.edtCode)?.setText("")
        }
    }

    private fun setTextPhoneNumber() {
        val phoneNumber = viewModel.mPhoneNumber
        val dialCode = arguments?.getParcelable<Country>("country")?.dialCode ?: ""
        val endCodeIndex = dialCode.length
        val endCodeTwoIndex = endCodeIndex + 2
        val endCodeThreeIndex = endCodeIndex + 5

        // Splits after the dial-code length, then 2 and 5 more characters, e.g. +84 with
        // +84912345678 gives +84 91 234 5678; the number must be at least that long or substring
        // throws.
        val textPhone = if (dialCode.isNotEmpty()) phoneNumber.substring(0, endCodeIndex) + " " +
                phoneNumber.substring(endCodeIndex, endCodeTwoIndex) + " " +
                phoneNumber.substring(endCodeTwoIndex, endCodeThreeIndex) + " " +
                phoneNumber.substring(endCodeThreeIndex) else ""
        requireView().findViewById<AppCompatTextView>(R.id.tv_phone_number)?.text = textPhone

    }

    /**
     * One digit box with its text, blinking center line and underline; position is 1-based.
     */
    inner class VerifyCode(private val tv: AppCompatTextView,
                           private val centerLine: View,
                           private val bottomLine: View,
                           var position: Int = 0) {

        fun onSelectedChange(value: String) {
            // The selected box is the one after the typed text, e.g. with "12" box 3; with four
            // characters none is.
            val isSelected = this.position == value.length + 1
            tv.text = if (value.isNotEmpty() && this.position <= value.length) {
                value.substring(this.position - 1, this.position)
            } else ""

            tv.isSelected = isSelected

            centerLine.visible(isSelected)
            // Grey only for empty boxes after the selected one; filled and selected boxes use the
            // accent colour.
            bottomLine.setBackgroundResource(if (!isSelected && this.position > value.length) {
                R.color.color_grey_light
            } else {
                R.color.colorAccent
            })

            if (isSelected) {
                // Moves the blink to this box and runs it at once, which reposts itself every 500
                // ms on this line.
                mViewPointer = centerLine
                mViewPointer?.removeCallbacks(mPointerRunner)
                mPointerRunner.run()
            }
        }
    }

    /**
     * Created with the fragment and reused: 60000 ms in total, ticking each second, restarted on
     * every resend.
     */
    val countDown = ResendCountDownTimer(this, 60000, 1000)

    private fun onVerifySuccess(token: Token?, customer: Customer?) {
        // A missing token routes to sign-up with the phone and country arguments; otherwise login
        // completes, with realPhone and country copied onto the customer when one is present.
        if (token?.token == null) {
            val bundle = Bundle()
            bundle.putString("phone_number", viewModel.mPhoneNumber)
            bundle.putParcelable("country", arguments?.getParcelable("country"))
            navController.navigate(R.id.action_verify_code_fragment_to_sign_up_fragment, bundle)
        } else {
            (activity as? LoginActivity)?.onLoginSuccess(token, customer?.apply {
                this.phoneNoCode = this@VerifyCodeFragment.realPhone
                this.country = this@VerifyCodeFragment.country
            })
        }
    }

    override fun onDestroyView() {
        // Runs the finish steps, which cancel the timer and toggle the labels, while the view
        // still exists.
        countDown.onFinish()

        super.onDestroyView()
    }
}
