/*
 * Hosts the login navigation graph and finishes sign-in. initView can restart the graph at the
 * sign-up screen with the stored phone number as its argument. onLoginSuccess stores the token,
 * opens the realtime channels, saves the customer and the list of remembered users, and broadcasts
 * a login event. It then identifies the user for analytics, starts MainActivity and closes itself.
 */
package com.bellavex.customer.ui.login

import android.app.Activity
import android.content.Intent

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment

import com.bellavex.common.application.BaseApp
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.data.notify.SocketManager
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.Customer
import com.bellavex.common.model.Token
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.bellavex.customer.R
import com.bellavex.customer.base.BaseActivity
import com.bellavex.customer.ui.main.MainActivity
import com.segment.analytics.Analytics

import javax.inject.Inject

class LoginActivity : BaseActivity<EmptyViewModel>() {
    companion object {
        const val IS_FROM_TUTORIAL = "is_from_tutorial"
        const val IS_SIGN_UP_ONLY = "is_sign_up_only"
        const val BUNDLE_KEY_NUMBER_PHONE = "phone_number"
        const val BUNDLE_KEY_COUNTRY = "country"
        /**
         * Does nothing for a null activity. The IS_SIGN_UP_ONLY extra it sets is read by initView
         * and isSignUpOnly.
         */
        fun startSignUp(activity: Activity?) {
            activity?.also {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra(IS_SIGN_UP_ONLY, true)
                activity.startActivity(intent)
            }
        }
    }

    @Inject
    lateinit var prefs: IConfigurationPrefs
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var socketManager: SocketManager

    override fun onAuthenticationHandler() {
        // Do nothing
    }

    override fun initView() {
        super.initView()
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // A missing or false extra leaves the graph's declared start destination in place.
        intent?.extras?.getBoolean(IS_SIGN_UP_ONLY)?.also {
            if (it) {
                // Changing startDestination has effect only once setGraph is called again, which
                // rebuilds the stack at sign-up with the phone-number argument.
                navController.graph.also {  navGraph ->
                    navGraph.startDestination = R.id.sign_up_fragment
                    val startDestinationArgs = bundleOf(
                        BUNDLE_KEY_NUMBER_PHONE to prefs.userInfo?.custMobile.getDefault()
                    )
                    navController.setGraph(navGraph, startDestinationArgs)
                }
            }
        }
    }

    fun isFromTutorial(): Boolean {
        return intent.extras?.getBoolean(IS_FROM_TUTORIAL).getDefault()
    }

    fun isSignUpOnly(): Boolean {
        return intent.extras?.getBoolean(IS_SIGN_UP_ONLY).getDefault()
    }

    fun onLoginSuccess(token: Token?, data: Customer?) {
        prefs.appToken = token
        // The realtime channel opens with the new token, as it does when the app starts signed in.
        (application as BaseApp).socketOnChannels()
        // With null data nothing is saved and no login event is sent, but analytics identification
        // and navigation to MainActivity still run.
        if (data != null) {
            prefs.addresses = data.addresses ?: arrayListOf()
            prefs.userInfo = data

            val lastUser = prefs.lastUserInfos
            // If no remembered-user list is stored yet, none is created here.
            if (lastUser != null) {
                // Users are matched by custId. A match is replaced at its own index so its order
                // is kept, and a new customer is appended.
                val existingUser = lastUser.firstOrNull { it.custId == data.custId }
                if (existingUser != null) {
                    lastUser[lastUser.indexOf(existingUser)] = data
                } else {
                    lastUser.add(data)
                }
                // Assigning the list back is what stores the changes made to it.
                prefs.lastUserInfos = lastUser
            }

            RxEvent.send(SystemEvent.LoginEvent(true, data))
        }
        // Runs after token and userInfo are written to the prefs it receives.
        identifyUser(prefs, analytics)
        // flags = 0 clears all intent flags, and finish() takes this screen off the back stack.
        startActivity(Intent(this@LoginActivity, MainActivity::class.java).apply { flags = 0 })
        finish()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
