/*
 * Loads the contact config and sends contact messages through ContactRepository. Both calls
 * subscribe via addDisposable, raise isLoading on subscribe and route errors to onApiError. The
 * config is exposed as read-only LiveData that only this class writes.
 */
package com.bellavex.customer.ui.settings.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.customer.model.ContactConfig
import com.bellavex.customer.repository.ContactRepository
import javax.inject.Inject

class ContactViewModel @Inject constructor(private val repository: ContactRepository) :
    TemplateViewModel() {

    private val _contactConfigObs = MutableLiveData<ContactConfig>()
    val contactConfigObs: LiveData<ContactConfig>
        get() = _contactConfigObs

    fun getConfig() {
        // doFinally runs after success, error or disposal, so the loading flag is cleared on every
        // path.
        addDisposable(repository.getConfig()
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({ res ->
                _contactConfigObs.postValue(res.data)
            }) { throwable ->
                onApiError(throwable)
            })
    }

    fun sendContactMessage(message: String, onSuccess: () -> Unit) {
        addDisposable(repository.sendContactMessage(message)
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                onSuccess()
            }) { throwable ->
                onApiError(throwable)
            })
    }
}
