/*
 * Updates the device's language on the server for the splash screen. It chains the device token, a
 * request body built from that token and the language call, then reports success or failure to a
 * callback.
 */
package com.bellavex.customer.ui.splash

import android.content.Context
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.address.MapViewModel
import com.bellavex.customer.repository.LanguageRepository
import com.bellavex.customer.repository.LoginRepository
import com.bellavex.customer.ui.login.verify.VerifyCodeViewModel
import com.bellavex.customer.utils.AppPrefs
import com.segment.analytics.Analytics
import javax.inject.Inject

/**
 * The parent view model is given the login repository, context, prefs, map view model and
 * analytics it needs.
 */
class SplashViewModel @Inject constructor(
    context: Context,
    loginRepository: LoginRepository,
    private var languageRepository: LanguageRepository,
    private val prefs: IConfigurationPrefs,
    private val appPrefs: AppPrefs,
    private val mapViewModel: MapViewModel,
    private val analytics: Analytics
) : VerifyCodeViewModel(loginRepository, context, appPrefs, mapViewModel, analytics) {
    /**
     * Each step starts only after the previous one emits; an error anywhere in the chain calls
     * onSuccess(false) instead of true.
     */
    fun changeLanguage(onSuccess: (Boolean) -> Unit) {
        var disposable = getDeviceToken().observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .flatMap {
                return@flatMap getBodyData(it)
            }
            .flatMap {
                // The language sent is read from prefs when this step runs, not when
                // changeLanguage is called.
                return@flatMap languageRepository.changeLanguageInfoDevice(
                    prefs.language,
                    it
                ).observeOnUiThread()
            }.subscribe(
                {
                    onSuccess(true)
                },
                {
                    onSuccess(false)
                }
            )

        // The subscription is registered so the chain can be disposed along with the view model.
        addDisposable(disposable)
    }
}
