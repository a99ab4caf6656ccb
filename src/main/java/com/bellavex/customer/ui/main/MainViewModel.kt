/*
 * Backs the main screen. It keeps a notification count as LiveData driven by app-wide RxEvent
 * messages, and on each resume it reloads the stored car list when an API token exists. It also
 * runs the box-ready confirmation and logout calls. Every subscription is registered through
 * addDisposable, and the network calls set isLoading on subscribe and clear it when they finish.
 * Language changes are handed to the injected SplashViewModel.
 */
package com.bellavex.customer.ui.main

import android.content.Context
import android.provider.Settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.data.notify.SocketManager
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.OrderData
import com.bellavex.common.repository.BookOrderRepository
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.bellavex.customer.application.App
import com.bellavex.customer.service.APIs
import com.bellavex.customer.ui.splash.SplashViewModel

import javax.inject.Inject

class MainViewModel @Inject constructor(
        private val context: Context,
        private val service: APIs,
        private val bookOrderRepository: BookOrderRepository,
        private val carRepository: CarRepository,
        private val socketManager: SocketManager,
        private val configurationPrefs: IConfigurationPrefs,
        private val splashViewModel: SplashViewModel
) : TemplateViewModel() {

    private val _totalNotification = MutableLiveData<Int>()
    val totalNotification: LiveData<Int>
        get() = _totalNotification

    init {
        // Replaces the count outright with the event's value.
        addDisposable(RxEvent.listen(SystemEvent.ModifyTotalNotification::class.java)
                .subscribe { _totalNotification.value = it.count })

        // Lowers the count by one, e.g. 5 becomes 4. If no count has been set yet, the safe call
        // yields null and the value stays null.
        addDisposable(RxEvent.listen(SystemEvent.ChangeTotalNotification::class.java)
                .subscribe { _totalNotification.value = _totalNotification.value?.minus(1) })

        // The safe call means nothing happens until a language-change callback has been assigned.
        onBindLanguageChangedEvent { onChangeLanguage?.invoke() }

        // Passes the injected SocketManager to App once, when the view model is constructed.
        App.onRegisterSocketListener(socketManager)
    }

    override fun onResume() {
        super.onResume()
        // Without a stored API token the car request is skipped entirely.
        if (configurationPrefs.hasApiToken())
            getListCars()
    }

    private fun getListCars() {
        addDisposable(carRepository.loadCars()
                .observeOnUiThread()
                .subscribe({
                    // Copies the nested list into an ArrayList. If either data level is null, null
                    // is passed to onResetCars.
                    configurationPrefs.onResetCars(it.data?.data?.toCollection(ArrayList()))
                }, {

                }))
    }

    fun boxReady(orderData: OrderData) {
        // getDefault supplies a fallback when bucketId is null, and the loading flag is cleared in
        // doFinally for both success and error.
        addDisposable(bookOrderRepository.confirmBoxReady(orderData.bucketId.getDefault()).observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({
                    // A response without data sends no order change.
                    it.data?.let {
                        sendOrderChangeData(it)
                    }
                }, { onApiError(it, orderData) }))
    }

    fun logout(onSuccess: () -> Unit) {
        addDisposable(service.logout(
                JsonObject().apply {
                    // The request body is a JSON object with a single deviceUID property, read
                    // from the device's ANDROID_ID.
                    addProperty("deviceUID", Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID))
                }
        ).observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally {
                    isLoading().postValue(false)
                    // onSuccess runs from doFinally, so it fires even when the logout call fails.
                    // The socket disconnects whether the call succeeds or fails.
                    onSuccess()
                }
                .subscribe({
                    socketManager.disconnect()
                }, { socketManager.disconnect() }))
    }

    fun changeLanguage(onSuccess: (Boolean) -> Unit) {
        // Forwards the Boolean from SplashViewModel's callback unchanged.
        splashViewModel.changeLanguage { onSuccess(it) }
    }
}
