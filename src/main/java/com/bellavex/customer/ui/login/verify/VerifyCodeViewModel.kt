/*
 * Runs the phone-code verification step. verify gets a Firebase push token, builds a request
 * describing the device, adds the stored phone number and the entered code, and sends it through
 * the repository. On success it looks up the city from the caller's IP, tracks a "Phone Verified"
 * analytics event with IP, phone and city, then passes a Token and the customer to the caller.
 * resendCode asks the repository for a new code for the same number. Each chain reports progress
 * through isLoading and registers its subscription with addDisposable, and mPhoneNumber must be
 * set before verify or resendCode runs.
 */
package com.bellavex.customer.ui.login.verify

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.address.MapViewModel
import com.bellavex.common.model.Customer
import com.bellavex.common.model.Token
import com.bellavex.common.utils.Utils
import com.bellavex.customer.repository.LoginRepository
import com.bellavex.customer.ui.login.sign_up.model.SignUpResponse
import com.bellavex.customer.ui.login.verify.model.VerifyCodeRequest
import com.bellavex.customer.utils.AppPrefs
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import io.reactivex.Single

import javax.inject.Inject

open class VerifyCodeViewModel @Inject constructor(
    private val repository: LoginRepository,
    private val context: Context,
    private val prefs: AppPrefs,
    private val mapViewModel: MapViewModel,
    private val analytics: Analytics
) : TemplateViewModel() {

    /**
     * Shared by verify and resendCode. It starts empty and is read when the request is built
     * inside the chain, not when verify is called.
     */
    var mPhoneNumber: String = ""

    /**
     * The steps run in order: token, then request body, then the verify call. onError fires for a
     * failure at any step, and the error report includes the number and code.
     */
    fun verify(code: String, onSuccess: (Token, Customer?) -> Unit, onError: () -> Unit) {
        val disposable = getDeviceToken()
            .observeOnUiThread()
            .doOnSubscribe {
                isLoading().postValue(true)
            }
            .doFinally {
                isLoading().postValue(false)
            }
            .flatMap { token -> getBodyData(token) }
            .flatMap { request ->
                request.phone = mPhoneNumber
                request.code = code
                repository.verifyCode(request).observeOnUiThread()
            }
            .subscribe({ response ->
                getLocationByIp {
                    val properties = Properties()
                    properties.putValue("ip_address", Utils.getLocalIpAddress().getDefault())
                    properties.putValue("phone", response.data?.customer?.custMobile.getDefault())
                    properties.putValue("city", it)
                    verifyAndTrack(properties, onSuccess, response)
                }
            }, { e ->
                onError()
                val data = JsonObject()
                data.addProperty("mPhoneNumber", mPhoneNumber)
                data.addProperty("code", code)
                onApiError(e, data)
            })
        addDisposable(disposable)
    }

    /**
     * Both branches clear the loading flag and call onSuccess once, so the caller goes on either
     * way.
     */
    private fun getLocationByIp(onSuccess: (String) -> Unit) {
        val disposable = repository.getLocationByIP()
            .observeOnUiThread()
            .doOnSubscribe {
                isLoading().postValue(true)
            }
            .subscribe({
                isLoading().postValue(false)
                onSuccess.invoke(it.city.getDefault())
            }, {
                isLoading().postValue(false)
                onSuccess.invoke("")
            })
        addDisposable(disposable)
    }

    private fun verifyAndTrack(
        properties: Properties,
        onSuccess: (Token, Customer?) -> Unit,
        it: SignUpResponse
    ) {
        analytics.track("Phone Verified", properties)
        // Any field missing from the response reaches Token and the callback as null.
        onSuccess.invoke(
            Token(it.data?.token, it.data?.refreshToken, it.data?.expiresIn),
            it.data?.customer
        )
    }

    /**
     * If the token fetch fails, the Single emits an empty string instead of an error, so
     * verification goes on without a push token.
     */
    fun getDeviceToken(): Single<String> {
        return Single.create<String> { sub ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    sub.onSuccess(task.result.getDefault())
                } else {
                    sub.onSuccess("")
                }
            }
        }
    }

    fun getBodyData(token: String): Single<VerifyCodeRequest> {
        return Single.create<VerifyCodeRequest> {
            val data = VerifyCodeRequest()
            data.deviceToken = token
            // Manufacturer and model are joined with no separator; for example, maker "Acme" and
            // model "X1" give "AcmeX1".
            data.deviceModel = Build.MANUFACTURER + Build.MODEL
            data.osVersion = Build.VERSION.RELEASE
            // ANDROID_ID is read through the application context, so the value does not depend on
            // the hosting screen.
            data.deviceUID = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            data.appVersion = "24.1.2 (209)"
            it.onSuccess(data)
        }
    }

    /**
     * Reuses the login call with the stored number. onSuccess runs only when the response reports
     * success; otherwise the loading flag is just cleared.
     */
    fun resendCode(onSuccess: () -> Unit) {
        val disposable = repository.login(mPhoneNumber)
            .observeOnUiThread()
            .doOnSubscribe {
                isLoading().postValue(true)
            }
            .subscribe({
                isLoading().postValue(false)
                if (it.success) onSuccess()
            }, {
                isLoading().postValue(false)
                onApiError(it, mPhoneNumber)
            })
        addDisposable(disposable)
    }
}
