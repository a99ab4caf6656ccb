/*
 * Base activity for screens bound to an injected view model of type T. It inflates the subclass
 * layout, shows a loading progress and one reused error dialog from the view model's loading and
 * error LiveData, and routes results and new intents to overridable hooks. onCreate does not call
 * initViewModel, so that observation starts only once a subclass calls it. It also runs the Engage
 * phone registration flow, which ends in a contact-permission request whose result is stored in
 * configurationPrefs. It also reapplies the stored language on configuration changes and hides the
 * keyboard when a tap lands outside the focused EditText.
 */
package com.bellavex.common.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.challenge.EngageRegistrationError
import com.zaltevo.engage.core.challenge.EngageRegistrationHandler
import com.iterable.iterableapi.IterableApi
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.ITemplateViewModel
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.customize.dialog.ErrorDialog
import com.bellavex.common.customize.dialog.SuccessDialog
import com.bellavex.common.customize.other.LoadingProgress
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.hideKeyboard
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.error.CommonError
import com.bellavex.common.model.error.ErrorMessage
import com.bellavex.common.utils.Constants
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.DaggerAppCompatActivity
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

abstract class TemplateActivity<T : ITemplateViewModel> : DaggerAppCompatActivity(),
    EngageRegistrationHandler {

    /**
     * Set to null on dismiss and rebuilt on demand by showLoadingDialog, so every show after a
     * dismiss gets a new instance.
     */
    private var loadingProgress: LoadingProgress? = null
    /**
     * Shared by onShowErrorDialog and onShowErrorCustomDialog. While it is set, later calls reuse
     * it instead of building another. Its close callbacks reset it to null.
     */
    private var errorDialog: ErrorDialog? = null
    /**
     * True from ACTION_DOWN until an ACTION_MOVE, so a drag does not count as a tap in
     * dispatchTouchEvent.
     */
    private var isClick = false

    /**
     * Set by onActivityResult for request code 111 and consumed in onResume.
     */
    var isCallbackSelectCar = false
    var isShowingSpecialView = false

    @Inject
    lateinit var configurationPrefs: IConfigurationPrefs
        protected set

    @Inject
    lateinit var viewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs after setContentView, so overrides can look up views from the inflated
        // layout.
        setContentView(getLayoutRes())
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onCheckNewIntent(intent)
    }

    fun identifyUser(prefs: IConfigurationPrefs, analytics: Analytics) {
        // Nothing is sent when custId is null or empty. Missing name, email or phone values pass
        // through getDefault before going into the traits.
        prefs.userInfo?.custId?.let {
            if (it.isNotEmpty()) {
                val traits = Traits()
                traits.putValue("firstName", prefs.userInfo?.custFirstName.getDefault())
                traits.putValue("lastName", prefs.userInfo?.custLastName.getDefault())
                traits.putValue("email", prefs.userInfo?.custEmail.getDefault())
                traits.putValue("phone", prefs.userInfo?.phoneNoCode.getDefault())
                analytics.identify(prefs.userInfo?.custId.getDefault(), traits, null)
                IterableApi.getInstance().setUserId(prefs.userInfo?.custId)
            }
        }
    }

    open fun initView() {
        loadingProgress = LoadingProgress(this)
    }

    override fun onResume() {
        super.onResume()
        if (isCallbackSelectCar) {
            getNavId()?.let {
                // The current fragment is told about the added car only when exactly one
                // unselected car is listed. The flag is cleared only when getNavId returns an id,
                // so with a null id it stays set.
                if (configurationPrefs.listCarUnSelected().size == 1) {
                    val currentFragment = getCurrentFragment(it) as? BaseFragment<*>
                    currentFragment?.onActionCarAdded()
                }
                isCallbackSelectCar = false
            }
        }
    }

    open fun initViewModel() {
        // The cast throws if the injected view model does not implement LifecycleObserver.
        lifecycle.addObserver(viewModel as LifecycleObserver)
        // The RxPermissions bound to this activity is released in onDestroy.
        viewModel.mRxPermissions = RxPermissions(this)
        viewModel.error.observe(this, Observer { handelError(it) })
        viewModel.isLoading().observe(this, Observer { if (it) showLoadingDialog() else dismissLoadingDialog() })
    }

    open fun showLoadingDialog() {
        if (loadingProgress == null) {
            loadingProgress = LoadingProgress(this)
        }
        loadingProgress?.run {
            if (!isShowing) {
                show()
            }
        }
    }

    open fun dismissLoadingDialog() {
        try {
            loadingProgress?.run {
                dismiss()
                // Clearing the field makes the next showLoadingDialog build a fresh progress. An
                // exception from dismiss is printed and swallowed.
                loadingProgress = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /* abstract*/
    protected abstract fun getLayoutRes(): Int

    open fun onCheckNewIntent(intent: Intent?) {

    }

    open fun onStartSpecialPage(type: String?, value: Any?) {

    }

    open fun getNavId(): Int? {
        return null
    }

    open fun onActivityForResultCallback(requestCode: Int, data: Intent?) {

    }

    fun onEngageRequestChallenge() {
        // Three cases. If the stored latestVerifyPhone differs from the user's mobile, the new
        // number is saved and registered. If it matches but Engage reports no registered numbers,
        // registration runs again. If it matches and numbers are registered, the
        // contact-permission step runs only when the permission is missing. Registration success
        // or failure later clears loading through the callbacks below.
        if (configurationPrefs.latestVerifyPhone != configurationPrefs.userInfo?.custMobile.getDefault()) {
            configurationPrefs.latestVerifyPhone = configurationPrefs.userInfo?.custMobile.getDefault()
            Timber.d("startChallenge")
            EngageApp.getInstance().register(configurationPrefs.latestVerifyPhone.getDefault(), this)
            viewModel.isLoading().postValue(true)
        } else {
            if (EngageApp.getRegisteredPhoneNumbers(this).isNullOrEmpty()) {
                Timber.d("isPhoneNumberRegistered")
                EngageApp.getInstance().register(configurationPrefs.latestVerifyPhone.getDefault(), this)
                viewModel.isLoading().postValue(true)
            } else if (!isDestroyed && !viewModel.checkPermission(
                    Constants.CONTACT_PERMISSION)) {
                Timber.d("hasContactPermissions")
                onCheckContactPermission()
            }
        }
    }

    override fun onInitializationSuccess(userNumber: String?) {
        Timber.d("onInitializationSuccess")
    }

    override fun onRegistrationFailure(phoneNumber: String?, error: EngageRegistrationError) {
        // A failed registration only clears loading, so no permission prompt follows.
        viewModel.isLoading().postValue(false)
        Timber.d("onRegistrationFailure")
    }

    override fun onRegistrationSuccess(userNumber: String) {
        viewModel.isLoading().postValue(false)
        // Contact permission is checked only after a successful registration.
        onCheckContactPermission()
    }

    private fun onCheckContactPermission() {
        // When permission is missing, an explanation dialog comes first and the request starts
        // only on confirm. When it is already granted, the request runs at once so the callback
        // still updates isEngageDenied.
        if (!isDestroyed && !viewModel.checkPermission(
                Constants.CONTACT_PERMISSION)) {
            ConfirmDialog(
                context = this, message = getString(R.string.text_keno_contact_permission_message),
                title = getString(R.string.text_keno_contact_permission_title),
                textConfirm = getString(R.string.text_ok), onConfirm = {
                    dismissLoadingDialog()
                    onRequestContactPermission()
                }).show()
        } else {
            onRequestContactPermission()
        }
    }

    private fun onRequestContactPermission() {
        viewModel.requestPermission(Constants.CONTACT_PERMISSION) {
            // Stores the inverse of the grant result, then tells Engage the permission state
            // changed.
            configurationPrefs.isEngageDenied = !it
            EngageApp.getInstance().onPermissionChanged()
        }
    }

    open fun handelError(errorMessage: ErrorMessage?) {
        errorMessage?.let {
            when (it.error) {
                // UNAUTHENTICATED goes to the hook and returns early, so no dialog is shown and
                // viewModel.error is not reset.
                CommonError.UNAUTHENTICATED -> {
                    onAuthenticationHandler()
                    return
                }
                CommonError.NETWORK_ERROR -> it.message = getString(R.string.no_network)
                else -> {
                }
            }
            onShowErrorDialog(it.message, onClose = {
                if (it.error == CommonError.PROMO_CODE_ERROR) {
                    onApplyPromoError()
                }
            })
            // Resetting to null fires the observer again with null, which the let above skips.
            viewModel.error.value = null
        }
    }

    open fun onAuthenticationHandler() {

    }

    open fun onApplyPromoError() {

    }

    /*DIALOG ERROR*/
    fun onShowErrorDialog(
        message: String,
        isCancelAble: Boolean = true,
        onClose: (() -> Unit)? = null
    ) {

        // An empty message shows nothing.
        if (message.isEmpty())
            return


        // When a dialog already exists, the onClose given to this call is not attached, and the
        // callback from when it was built stays in effect.
        if (errorDialog == null) {
            errorDialog = ErrorDialog(
                this,
                if (message.isEmpty()) "Something went wrong!" else message,
                getString(R.string.text_ok)
            ) {
                onClose?.invoke()
                errorDialog = null
            }
        }
        errorDialog?.let {
            // Cancelable is only ever turned off here, so a reused dialog keeps a previous false
            // setting.
            if (!isCancelAble) {
                it.setCancelable(false)
            }

            // A dialog already on screen keeps its current message, and this call's text is
            // dropped.
            if (it.isShowing) {
                return@let
            }
            it.setMessage(if (message.isEmpty()) "Something went wrong!" else message)
            it.show()
        }
    }

    /*DIALOG ERROR*/
    fun onShowErrorCustomDialog(
        message: String,
        textConfirm: String = getString(R.string.text_ok),
        isCancelAble: Boolean = true,
        onConfirm: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {

        if (message.isEmpty())
            return


        // Because errorDialog is shared, an existing dialog from either method is reused, and this
        // call's textConfirm, onConfirm and onClose are then ignored.
        if (errorDialog == null) {
            errorDialog = ErrorDialog(
                this,
                if (message.isEmpty()) "Something went wrong!" else message,
                textConfirm
            ) {
                onConfirm?.invoke()
                errorDialog = null
            }

            // Closing and confirming both clear the field, so either path lets the next call build
            // a new dialog.
            errorDialog?.onClose = {
                onClose?.invoke()
                errorDialog = null
            }
        }
        errorDialog?.let {
            if (!isCancelAble) {
                it.setCancelable(false)
            }

            if (it.isShowing) {
                return@let
            }
            it.setMessage(if (message.isEmpty()) "Something went wrong!" else message)
            it.show()
        }
    }

    /*DIALOG SUCCESS*/
    fun onShowSuccessDialog(
        title: String? = getString(R.string.text_successfully),
        message: String,
        isHideGreenTick: Boolean = true,
        isCancelAble: Boolean = true,
        onClose: ((isOkClicked: Boolean) -> Unit)? = null
    ) {
        // A new SuccessDialog is built on every call, so repeated calls can stack dialogs.
        SuccessDialog(this, message, title, isHideGreenTick, isCancelAble, onClose).show()
    }

    fun getCurrentFragment(id: Int): Fragment? {
        // Returns the first child fragment of the fragment in container id. Returns null if the
        // container is empty or its fragment has no children.
        val frg = supportFragmentManager.findFragmentById(id)
        val frgChildren = frg?.childFragmentManager?.fragments
        return if (!frgChildren.isNullOrEmpty()) {
            frgChildren[0]
        } else {
            null
        }
    }

    fun onAuthenticationClickListener(listener: () -> Unit) {
        // A logged-out user gets a login event instead, and the listener does not run.
        if (!isLoggedIn()) {
            RxEvent.send(SystemEvent.StartLogin())
        } else {
            listener.invoke()
        }
    }

    fun isLoggedIn(): Boolean {
        return configurationPrefs.hasApiToken()
    }

    override fun onStop() {
        Utils.hideSoftKeyboard(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Dismisses a still-visible progress so its window does not outlive the activity, then
            // drops the RxPermissions reference.
            if (loadingProgress?.isShowing == true) {
                loadingProgress?.dismiss()
            }
            viewModel.mRxPermissions = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. Other result codes reach neither the add-car flag
        // nor onActivityForResultCallback.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // request code of the add-car screen
                111 -> {
                    Timber.e("CODE_START_ADD_CAR")
                    isCallbackSelectCar = true
                }
                else -> onActivityForResultCallback(requestCode, data)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.hideSoftKeyboard(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> isClick = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isClick) {
                    // Hides the keyboard when a tap ends outside the focused EditText.
                    // WebView-backed editors are skipped.
                    currentFocus?.run {
                        if (this is EditText) {
                            val v: View = this
                            if (!v.javaClass.name.startsWith("android.webkit.")) {
                                val src = IntArray(2)
                                getLocationOnScreen(src)
                                // Converts the screen coordinate into the view's parent space, the
                                // same space as left/right/top/bottom. For example, an EditText
                                // with left 20 at screen x 100, tapped at rawX 90, gives 90 + 20 -
                                // 100 = 10, which is less than 20, so the tap is outside.
                                val rawX = ev!!.rawX + left - src[0]
                                val rawY = ev.rawY + top - src[1]
                                if (rawX < left || rawX > right || rawY < top || rawY > bottom) {
                                    clearFocus()
                                    // After 250 ms the keyboard is hidden only if focus did not
                                    // move to another EditText, so tapping from one field to
                                    // another keeps it open.
                                    Handler().postDelayed({
                                        if (currentFocus !is EditText) v.hideKeyboard(
                                            this@TemplateActivity
                                        )
                                    }, 250)
                                }
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> isClick = false
        }
        // The event is always passed on, so this focus handling never consumes touches.
        return super.dispatchTouchEvent(ev)
    }

    fun gotoFeedbackComplete(order: OrderData) {
        val bundle = Bundle()
        // FeedbackCompleteActivity receives the order under the key "Order Data". REORDER_TO_FRONT
        // brings an existing instance forward instead of stacking a new one.
        bundle.putParcelable("Order Data", order)
        val feedbackCompleteIntent =
            Intent(this, FeedbackCompleteActivity::class.java).putExtras(bundle).addFlags(
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(feedbackCompleteIntent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun getStatusBarHeight(): Int {
        var result = 0
        // Returns 0 when the platform dimension is not found.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forces the language stored in configurationPrefs onto the new configuration and the
        // resources, so a system locale change does not override it. Above API 24 Utils.setLocale
        // is used, otherwise the legacy updater.
        newConfig.setLayoutDirection(Locale(configurationPrefs.language))
        newConfig.setLocale(Locale(configurationPrefs.language))
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Utils.setLocale(this.configurationPrefs.language, this.resources, this.baseContext)
        } else {
            Utils.updateResourcesLegacy(this.configurationPrefs.language, baseContext)
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        super.applyOverrideConfiguration(applyOverrideConfiguration(baseContext, overrideConfiguration))
    }

    private fun applyOverrideConfiguration(
        base: Context,
        overrideConfiguration: Configuration?
    ): Configuration? {
        // Below API 26 the override is overwritten with the base context's configuration and keeps
        // only its own uiMode. For example, an override with a night uiMode and a different locale
        // ends up with the base locale but still the night uiMode. On API 26 and above it passes
        // through unchanged.
        if (overrideConfiguration != null && Build.VERSION.SDK_INT < 26) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(base.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        return overrideConfiguration
    }
}
