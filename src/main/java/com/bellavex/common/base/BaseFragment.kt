/*
 * Base class for Dagger-injected fragments that ties an injected view model to the fragment and to
 * the hosting TemplateActivity. The view model is registered as a lifecycle observer in onCreate,
 * and onViewCreated then runs initView followed by setEvent. This class never calls initViewModel,
 * so subclasses must call it themselves once the view exists, because it observes with
 * viewLifecycleOwner. openGallery asks for permissions through the view model and then starts a
 * chooser. onActivityResult routes each result to the open hooks onAutoComplete, onUriResult or
 * onBitmapResult, which subclasses override.
 */
package com.bellavex.common.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.ITemplateViewModel
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.feature.user_info.UpdateInfoActivity
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.error.ErrorMessage
import com.bellavex.common.model.response.Locate
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.android.support.DaggerFragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

abstract class BaseFragment<T : ITemplateViewModel> : DaggerFragment() {

    @Inject
    lateinit var viewModel: T

    /**
     * Lets callers check that injection has happened before touching viewModel, since reading an
     * unset lateinit property throws.
     */
    fun isViewModelInitialized(): Boolean = ::viewModel.isInitialized

    /**
     * onDestroy clears this container rather than disposing it, so it stays usable; subclasses may
     * supply their own.
     */
    protected open val compositeDisposable = CompositeDisposable()

    protected var fileUri: Uri? = null

    @Inject
    lateinit var prefs: IConfigurationPrefs

    @Inject
    lateinit var baseConfig: BaseConfig

    open val isShowSpecialView = true

    /**
     * The controller is looked up on first access only, so this must not be read before the
     * fragment sits in a navigation host; later reads reuse the same controller.
     */
    val navController: NavController by lazy {
        findNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is already set here because DaggerFragment injects during attach; the cast
        // throws if the injected view model is not a LifecycleObserver.
        lifecycle.addObserver(viewModel as LifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing view is returned as is, so a fragment that still holds its view does not
        // inflate again; attachToRoot is false because the fragment manager adds the view itself.
        return view ?: inflater.inflate(
            getLayoutId(),
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
    }


    protected open fun initViewModel() {
        viewModel.setMRxPermissions(RxPermissions(this))
        viewModel.error.observe(viewLifecycleOwner, {
            handleError(it)
        })

        viewModel.isLoading.observe(viewLifecycleOwner, {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })
    }

    protected abstract fun getLayoutId(): Int

    protected open fun initView() {
        // The toolbar is found by a tag string from resources, which needs a context; if no view
        // carries that tag, nothing is wired.
        context?.let { context ->
            view?.findViewWithTag<BaseCustomView>(context.getString(R.string.tag_toolbar))
                ?.onSpecialClicked {
                    activity?.onBackPressed()
                }
        }
    }

    protected open fun setEvent() {

    }

    protected open fun showLoadingDialog() {
        baseActivity?.showLoadingDialog()
    }

    protected open fun dismissLoadingDialog() {
        baseActivity?.dismissLoadingDialog()
    }

    protected open fun handleError(errorMessage: ErrorMessage?) {
        baseActivity?.handelError(errorMessage)
    }

    /**
     * Null when the host is not a TemplateActivity, so loading, error, login and challenge calls
     * quietly do nothing.
     */
    private val baseActivity: TemplateActivity<*>?
        get() {
            return activity as? TemplateActivity<*>
        }

    companion object {
        /**
         * AUTO_COMPLETE results are parsed as places; GALLERY_REQUEST and any other code take the
         * image path in onActivityResult.
         */
        const val AUTO_COMPLETE = 101
        const val GALLERY_REQUEST = 102
    }

    fun onEngageRequestChallenge() {
        // Staff sessions skip the challenge entirely.
        if (baseConfig.isFromStaff().not()) {
            baseActivity?.onEngageRequestChallenge()
        }
    }


    fun openGallery(requestCode: Int = GALLERY_REQUEST) {
        // The chooser opens only when the callback reports true for the requested permissions.
        viewModel.requestPermission(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) { isOk ->
            if (isOk) {
                context?.let {
                    // Chooser offering every gallery and camera app
                    val galleryIntent = Intent()
                    galleryIntent.type = "image/*"
                    galleryIntent.action = Intent.ACTION_GET_CONTENT

                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    // Each app that resolves an intent becomes its own package-targeted copy, with
                    // gallery apps first and camera apps after them.
                    var intentList: MutableList<Intent> = mutableListOf()
                    intentList = addIntentsToList(
                        it, intentList,
                        galleryIntent
                    )
                    intentList = addIntentsToList(
                        it, intentList,
                        cameraIntent
                    )
                    var chooserIntent: Intent? = null

                    // With two gallery apps and one camera app, the camera intent, which is last,
                    // becomes the chooser's main target, and the two gallery intents go into
                    // EXTRA_INITIAL_INTENTS. If no app resolves either intent, chooserIntent stays
                    // null and nothing starts.
                    if (intentList.size > 0) {
                        chooserIntent =
                            Intent.createChooser(
                                intentList.removeAt(intentList.size - 1),
                                ""
                            )

                        // add all the initial intents
                        chooserIntent!!.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            intentList.toTypedArray()
                        )
                    }

                    chooserIntent?.let { intent -> startActivityForResult(intent, requestCode) }
                }
            }
        }
    }

    private fun addIntentsToList(
        context: Context, list: MutableList<Intent>,
        intent: Intent
    ): MutableList<Intent> {
        // One entry is added per matching activity, so a package with two matching activities adds
        // two intents that target the same package.
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName: String = resolveInfo.activityInfo.packageName
            // Copying keeps the template intent unchanged while each copy is pinned to one
            // package.
            val targetedIntent = Intent(intent)
            targetedIntent.setPackage(packageName)
            list.add(targetedIntent)
        }
        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AUTO_COMPLETE -> {
                    data?.let {
                        onAutoComplete(place = Autocomplete.getPlaceFromIntent(it))
                    }

                }
                else -> {
                    // A returned content Uri takes precedence. Only when there is none is the
                    // "data" extra tried, which camera capture uses for a thumbnail. If that extra
                    // is not a Bitmap, the hook receives null.
                    data?.data?.let { onUriResult(it, requestCode) } ?: run {
                        data?.extras?.get("data")?.let {
                            onBitmapResult(it as? Bitmap, requestCode)
                        }

                    }
                }
            }
        }
    }


    open fun onChooseImage(requestCode: Int, data: Intent?) {

    }

    open fun onBitmapResult(bitmap: Bitmap?, requestCode: Int) {

    }

    open fun onUriResult(uri: Uri, requestCode: Int) {

    }

    open fun onContinueClicked() {

    }

    open fun onLoginChangeStatus() {

    }

    open fun onNewIntentCallback() {}

    open fun onActionCarAdded() {}

    fun isLoggedIn(): Boolean {
        // Returns false when the host is not a TemplateActivity.
        return baseActivity?.isLoggedIn() == true
    }

    /**
     * Staff always pass. Otherwise, an empty stored email opens UpdateInfoActivity with the stored
     * mobile number and returns false, so the caller should stop its flow.
     */
    fun checkUserInfo(): Boolean {
        if (baseConfig.isFromStaff()) {
            return true
        }
        if (prefs.userInfo?.custEmail.getDefault().isEmpty()) {
            UpdateInfoActivity.startUpdateInfoActivity(
                requireActivity(),
                prefs.userInfo?.custMobile.getDefault()
            )
            return false
        }
        return true
    }

    open fun onSuccessChargeOrder() {

    }

    fun showToast(mess: String) {
        Toast.makeText(context, mess, Toast.LENGTH_SHORT).show()
    }

    open fun onAutoComplete(place: Place? = null, locate: Locate? = null) {

    }

    fun showConfirmDialog(title: String, message: String, onSuccess: () -> Unit) {
        context?.let {
            // The dialog is shown only while a context exists; onSuccess runs from the dialog's
            // confirm callback.
            ConfirmDialog(it, message, title) {
                onSuccess.invoke()
            }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        // Any exception from dismissing the activity's loading dialog during teardown is printed
        // and swallowed, so onDestroy always finishes.
        try {
            dismissLoadingDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
