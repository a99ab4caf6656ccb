/*
 * Counts down the resend window on the verification screen. Each tick writes the remaining seconds
 * into the fragment's countdown label. On finish it hides that label and shows the resend link.
 */
package com.bellavex.customer.ui.login.verify

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.visible
import com.bellavex.customer.R

class ResendCountDownTimer(private val fragment: VerifyCodeFragment, millisecondsInFuture: Long, countDownInterval: Long) : CountDownTimer(millisecondsInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Keeps only the seconds within the current minute, so 59000 ms shows 59 and 60000 ms
        // shows 0.
        val seconds = millisUntilFinished % (1000 * 60 * 60) % (1000 * 60) / 1000
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_count_down_resend_code)?.text = fragment.getString(R.string.text_resend_code_countdown, seconds.toString())
    }

    override fun onFinish() {
        cancel()
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_resend_code)?.visible()
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_count_down_resend_code)?.gone()
    }
}
