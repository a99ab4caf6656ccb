/*
 * Backs the sign-up form: it checks the entered fields, keeps the chosen city and submits the
 * request. signUp runs as one Rx chain that fetches the messaging token, writes it into the
 * request, fills in device details through getBodyData, then calls the repository's normal or skip
 * endpoint. The returned tokens and customer go to the caller. Cities are requested through
 * getCitiesLocal when the view model is created.
 */
package com.bellavex.customer.ui.login.sign_up

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.user_info.SignUpRequest
import com.bellavex.common.model.City
import com.bellavex.common.model.Customer
import com.bellavex.common.model.Token
import com.bellavex.common.repository.CityRepository
import com.bellavex.common.viewmodel.CityViewModel
import com.bellavex.customer.repository.LoginRepository
import io.reactivex.Single
import javax.inject.Inject

class SignUpViewModel @Inject constructor(
    private val context: Context,
    private val repository: LoginRepository,
    cityRepository: CityRepository,
) : CityViewModel(cityRepository) {

    private val _city: MutableLiveData<City?> = MutableLiveData()
    val city: LiveData<City?> get() = _city

    /**
     * Must stay below _city, because property initialisers and init blocks run in declaration
     * order; placed above it, _city would still be null here.
     */
    init {
        _city.postValue(City())
        getCitiesLocal(false)
    }

    private val _validateSignUpInformation: MutableLiveData<Boolean> =
        MutableLiveData()
    val validateSignUpInformation: LiveData<Boolean> get() = _validateSignUpInformation

    fun checkValidateSignUpInformation(data: SignUpRequest) {
        // The result is false when first name, last name, email or city is null or empty, or when
        // the email fails the platform email pattern; for example "user@" is rejected.
        _validateSignUpInformation.value = if (data.firstName.isNullOrEmpty() || data.lastName.isNullOrEmpty() ||
            data.email.isNullOrEmpty() || (Patterns.EMAIL_ADDRESS.matcher(data.email.getDefault())
                .matches().not()) || data.city.isNullOrEmpty()
        ) false else true
    }

    fun setCity(city: City) {
        _city.value = city
    }

    var body: SignUpRequest? = null

    fun signUp(isSkip: Boolean = false, body: SignUpRequest, onSuccess: (Token, Customer) -> Unit) {
        val disposable = getDeviceToken().observeOnUiThread()
            .doOnSubscribe {
                isLoading().postValue(true)
            }.doFinally {
                isLoading().postValue(false)
            }.flatMap { token ->
                body.deviceToken = token
                getBodyData(body)
            }.flatMap { data ->
                (if (isSkip) {
                    repository.signUpSkip(body)
                } else {
                    // data is the same object as body, since getBodyData emits the instance it was
                    // given, so an empty invite code such as "" is sent as null. The skip path
                    // leaves the invite code untouched.
                    data.inviteCode = if (body.inviteCode.isNullOrEmpty()) null else body.inviteCode
                    repository.signUp(body)
                }).observeOnUiThread()
            }
            .subscribe({
                // When the response carries no data, onSuccess is not called and nothing is
                // reported.
                it.data?.let {
                    onSuccess(Token(token = it.token, refreshToken = it.refreshToken, expiresIn = it.expiresIn), it.customer)
                }
            }, {
                onApiError(it, body)
            })
        addDisposable(disposable)
    }

    // Emits the FCM token; a failed lookup still emits a default token so sign-up can continue.
    private fun getDeviceToken(): Single<String> = Single.create {
        val instance = FirebaseMessaging.getInstance()
        // Both branches emit success, so this Single does not error and the chain goes on to
        // getBodyData once the task completes.
        instance.token.addOnCompleteListener { task ->
            when {
                task.isSuccessful.not() -> {
                    isLoading().postValue(false)
                    val token: String? = null
                    it.onSuccess(token.getDefault())
                }
                else -> it.onSuccess(task.result.getDefault())
            }
        }
    }

    fun getBodyData(body: SignUpRequest): Single<SignUpRequest> = Single.create {
        // Manufacturer and model are joined with no separator; for example "Acme" and "X1" give
        // "AcmeX1".
        body.deviceModel = Build.MANUFACTURER + Build.MODEL
        body.osVersion = Build.VERSION.RELEASE
        body.deviceUID =
            Settings.Secure.getString(context.applicationContext.contentResolver, "android_id")
        body.appVersion = "24.1.2 (209)"

        it.onSuccess(body)
    }
}
