/*
 * Shows the customer app's side menu as a dialog tied to MainActivity and the configuration prefs.
 * init fills the user header, routes each menu row to the shared onClick and sets up the language
 * toggles, social links and version label. Most rows switch MainActivity's view pager to a page,
 * and every click that goes through onClick ends by dismissing the dialog. A language change first
 * writes prefs.language, then asks MainViewModel to change language, and only in that callback
 * updates the buttons and locale, sends SystemEvent.OnChangeLanguage and dismisses.
 */
package com.bellavex.customer.ui.main

import android.os.Build
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.bellavex.common.base.BaseDialog
import com.bellavex.common.customize.SettingButton
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.user_info.UpdateInfoActivity
import com.bellavex.common.model.getName
import com.bellavex.common.utils.IntentUtils
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.bellavex.customer.R

/**
 * Keeps MainActivity itself rather than a plain context, because menu actions call its pager,
 * logout and subscription methods and cast its viewModel to MainViewModel.
 */
class MenuDialog(val activity: MainActivity, private val prefs: IConfigurationPrefs) :
    BaseDialog(activity),
    View.OnClickListener {


    override fun getLayoutId(): Int {
        return R.layout.dialog_menu_bar
    }

    override fun init() {
        // Runs before the listeners are attached, so the header shows the stored user as soon as
        // the dialog is set up.
        onCustomerChange()

        findViewById<CardView>(R.id.imgClose)?.setOnClickListener(this)

        // Menu items
        findViewById<SettingButton>(R.id.btn_my_rides)?.setOnClickListener(this)
        findViewById<SettingButton>(R.id.btn_my_orders)?.setOnClickListener(this)
        findViewById<SettingButton>(R.id.btn_contact)?.setOnClickListener(this)
        findViewById<SettingButton>(R.id.btn_payment)?.setOnClickListener(this)
        findViewById<SettingButton>(R.id.btn_subscription)?.setOnClickListener(this)
        findViewById<SettingButton>(R.id.btn_free_washes)?.setOnClickListener(this)
        findViewById<SettingButton>(R.id.btn_faqs)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ln_logout)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.customer_info_Layout)?.setOnClickListener(this)

        // Acts only while the stored language is "en", so tapping Arabic when it is already active
        // does nothing. prefs.language is written before changeLanguage, so the callback reads
        // "ar" when it sets the locale.
        findViewById<AppCompatTextView>(R.id.btn_ar)?.setOnDelayClickListener {
            if (prefs.language == "en") {
                prefs.language = "ar"
                (activity.viewModel as MainViewModel).changeLanguage {
                    // Change language for button
                    changeStatusButtonLanguage(true)
                    // SDK 25 and above go through Utils.setLocale; SDK 24 itself takes the legacy
                    // branch because the test is strictly greater than 24.
                    if (Build.VERSION.SDK_INT > 24) {
                        Utils.setLocale(
                            prefs.language,
                            activity.resources,
                            activity.baseContext
                        )
                    } else {
                        Utils.updateResourcesLegacy(prefs.language, activity.baseContext)
                    }
                    // The event is sent before dismiss, so listeners learn of the new language
                    // while the dialog is still showing.
                    RxEvent.send(SystemEvent.OnChangeLanguage())
                    this@MenuDialog.dismiss()
                }
            }
        }

        // Mirrors the Arabic handler and acts only while the stored language is "ar".
        findViewById<AppCompatTextView>(R.id.btn_en)?.setOnDelayClickListener {
            if (prefs.language == "ar") {
                prefs.language = "en"
                (activity.viewModel as MainViewModel).changeLanguage {
                    // Change language for button
                    changeStatusButtonLanguage(false)
                    if (Build.VERSION.SDK_INT > 24) {
                        Utils.setLocale(
                            prefs.language,
                            activity.resources,
                            activity.baseContext
                        )
                    } else {
                        Utils.updateResourcesLegacy(prefs.language, activity.baseContext)
                    }
                    Utils.setLocale(
                        prefs.language,
                        activity.resources,
                        activity.baseContext
                    )
                    RxEvent.send(SystemEvent.OnChangeLanguage())
                    this@MenuDialog.dismiss()
                }
            }
        }

        // The social links use their own listeners instead of onClick, so opening the browser
        // leaves the dialog open.
        findViewById<CardView>(R.id.btn_facebook)?.setOnDelayClickListener {
            IntentUtils.startBrowser(
                context,
                "https://www.facebook.com/ExamplePage/"
            )
        }

        findViewById<AppCompatImageView>(R.id.btn_intagram)?.setOnDelayClickListener {
            IntentUtils.startBrowser(
                context,
                "https://www.instagram.com/example.page/"
            )
        }



        // Any stored value other than "ar" marks English as selected.
        val isArabic = prefs.language == "ar"
        changeStatusButtonLanguage(isArabic)

        findViewById<AppCompatTextView>(R.id.tv_version)?.apply {
            this.text = "Ver. 24.1.2 (209) ${if ("staging" == "prod") "" else " - staging"}"
        }
    }

    /**
     * Public so it can be called again when the stored customer changes. When prefs.userInfo is
     * null, nothing is touched and the header keeps its earlier text.
     */
    fun onCustomerChange() {

        val user = prefs.userInfo

        if (user != null) {
            findViewById<AppCompatTextView>(R.id.tv_user_name)?.apply {
                // A customer with no email is shown by mobile number; otherwise the trimmed name
                // from getName is shown.
                this.text =
                    if (user.custEmail.isNullOrEmpty()) user.custMobile.toString() else user.getName().trim()
            }

            // update complete profile button visibility
            findViewById<LinearLayout>(R.id.ln_complete_profile)?.apply {
                // The complete-profile row shows exactly while the email is null or empty, the
                // same test that picks the mobile-number label.
                this.visible(user.custEmail.isNullOrEmpty())
            }
        }

    }

    override fun onClick(view: View?) {
        // A null view or an id with no branch, such as imgClose, matches nothing and only reaches
        // the dismiss below.
        when (view?.id) {

            R.id.btn_my_rides -> {
                activity.onViewPagerFocus(MainViewpagerAdapter.Type.MY_RIDES)
            }

            R.id.btn_my_orders -> {
                activity.onViewPagerFocus(MainViewpagerAdapter.Type.MY_ORDER)
            }

            R.id.btn_contact -> {
                activity.onViewPagerFocus(MainViewpagerAdapter.Type.CONTACT)
            }

            R.id.btn_subscription -> {
                gotoSubscription()
            }

            R.id.btn_payment -> {
                activity.onViewPagerFocus(MainViewpagerAdapter.Type.MY_PAYMENT)
            }

            R.id.btn_faqs -> {
                activity.onViewPagerFocus(MainViewpagerAdapter.Type.FAQ)
            }

            R.id.ln_logout -> {
                activity.logout()
            }

            R.id.btn_free_washes -> {
                activity.onViewPagerFocus(MainViewpagerAdapter.Type.INVITE)
            }

            R.id.customer_info_Layout -> {
                // Passes the stored mobile, or getDefault's fallback when userInfo or custMobile
                // is null.
                UpdateInfoActivity.startUpdateInfoActivity(
                    activity,
                    prefs.userInfo?.custMobile.getDefault()
                )
            }

        }
        // Runs after every branch, including logout and starting another activity, so any handled
        // tap closes the menu.
        dismiss()
    }

    // Only updates the selected state of the language buttons.
    private fun changeStatusButtonLanguage(isAr: Boolean = false) {
        // Sets the two buttons to opposite states, so exactly one language shows as selected; with
        // the default false, English is selected.
        findViewById<AppCompatTextView>(R.id.btn_ar)?.isSelected = isAr
        findViewById<AppCompatTextView>(R.id.btn_en)?.isSelected = !isAr

    }

    private fun gotoSubscription() {
        // Customers who are not yet subscribed are sent to SubscriptionActivity; those already
        // subscribed go to the pager's subscriptions page.
        if (!activity.isAlreadySubscription()) {
            SubscriptionActivity.startSubscription(activity)
        } else {
            activity.onViewPagerFocus(
                MainViewpagerAdapter.Type.SUBSCRIPTIONS
            )
        }
    }
}
