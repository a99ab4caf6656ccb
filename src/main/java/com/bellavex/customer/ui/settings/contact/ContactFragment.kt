/*
 * Builds the contact-us screen around a ContactViewModel. initView registers the config observer,
 * builds the clickable terms and privacy text, wires the toolbar back action and sets the version
 * label. onResume asks the view model to fetch the config when none is held. Each config the
 * LiveData delivers fills in the service hours and the email and call handlers.
 */
package com.bellavex.customer.ui.settings.contact

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.ToolbarView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setHtmlText
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.web.WebViewActivity
import com.bellavex.common.utils.DateTimeUtils
import com.bellavex.common.utils.IntentUtils
import com.bellavex.customer.R
import java.util.Locale

class ContactFragment : BaseFragment<ContactViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.fragment_contact_us

    override fun initView() {
        super.initView()
        initViewModel()
        setTerm()
        // Back on the toolbar defers to the host activity's back handling, and the safe call does
        // nothing when the fragment is detached.
        requireView().findViewById<ToolbarView>(R.id.toolbar).onBackPressed {
            activity?.onBackPressed()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_version)?.text = "Ver. 24.1.2 (209)"
    }

    override fun onResume() {
        super.onResume()
        // A null value means no config has been delivered yet, so the fetch runs on the first
        // resume and again after a failed one, while returning with a config already held skips
        // the call.
        if (viewModel.contactConfigObs.value == null) {
            viewModel.getConfig()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Each of the three blocks below runs only when its part of the config is non-null, and a
        // missing part leaves that text or click handler as it was.
        viewModel.contactConfigObs.observe(viewLifecycleOwner, Observer { model ->
            model?.timeWork?.let {
                setServiceAvailable(it.start.getDefault(), it.end.getDefault())
            }
            model?.contact?.email?.let { email ->
                requireView().findViewById<ConstraintLayout>(R.id.clEmail).setOnDelayClickListener {
                    IntentUtils.sendEmail(context, email)
                }
            }
            model?.contact?.phone?.let { phone ->
                requireView().findViewById<ConstraintLayout>(R.id.clCall).setOnDelayClickListener {
                    IntentUtils.call(context, phone)
                }
            }
        })
    }

    /**
     * Parses with "HH:mm" and shows "hh:mm aa", uppercased. For example, "08:30" becomes "08:30
     * AM". Both times sit inside <b>, so setHtmlText renders them bold.
     */
    private fun setServiceAvailable(start: String, end: String) {
        // The !! asserts that formatDate returned a string, so a null from it throws a
        // NullPointerException here rather than showing partial text.
        requireView().findViewById<TextView>(R.id.tvServiceTime).setHtmlText(
            getString(R.string.customer_service_available_all_days_n_from) + " <b>" +
                    DateTimeUtils.formatDate(
                        DateTimeUtils.parseStringToDate(start, "HH:mm"),
                        "hh:mm aa"
                    )!!.uppercase(Locale.getDefault()) +
                    " - " +
                    DateTimeUtils.formatDate(
                        DateTimeUtils.parseStringToDate(end, "HH:mm"),
                        "hh:mm aa"
                    )!!.uppercase(Locale.getDefault()) +
                    "</b>"
        )
    }

    /**
     * Splits the terms string at its first "|", linking the text before it to the terms page and
     * the text after it to the privacy page, with colorAccent on both. For "Terms | Privacy" the
     * bar is at 6, so the terms link covers 0..6 ("Terms "), its colour 0..5 ("Terms"), and both
     * privacy spans 7..15 (" Privacy"). The bar itself gets no span.
     */
    private fun setTerm() {
        val spannable = SpannableString(getString(R.string.terms_and_condition_privacy_policy))
        val clickableSpanTerm = object : ClickableSpan() {
            override fun onClick(p0: View) {
                WebViewActivity.startActivity(
                    context,
                    getString(R.string.term_and_condition),
                    "https://www.storefront.example/terms/"
                )
            }

            // The empty override replaces ClickableSpan's default underline and link colour,
            // leaving the look to the ForegroundColorSpan set below.
            override fun updateDrawState(ds: TextPaint) {}
        }
        val clickableSpanPrivacy = object : ClickableSpan() {
            override fun onClick(p0: View) {
                WebViewActivity.startActivity(
                    context,
                    getString(R.string.privacy_policy),
                    "https://www.storefront.example/privacy-policy/"
                )
            }

            override fun updateDrawState(ds: TextPaint) {}
        }

        // Spans are attached only while a context is available, and otherwise the text is shown
        // plain without links.
        context?.let { context ->
            spannable.setSpan(
                clickableSpanTerm,
                0,
                spannable.indexOf("|") ,
                0
            )
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                ),
                0,
                spannable.indexOf("|") - 1,
                0
            )
            spannable.setSpan(
                clickableSpanPrivacy,
                spannable.indexOf("|") + 1,
                spannable.length ,
                0
            )
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                ),
                spannable.indexOf("|") + 1,
                spannable.length,
                0
            )
        }

        // LinkMovementMethod routes taps on the TextView to the ClickableSpan onClick handlers,
        // and without it the links would not respond.
        requireView().findViewById<TextView>(R.id.tvTerm).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tvTerm)
            .setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
