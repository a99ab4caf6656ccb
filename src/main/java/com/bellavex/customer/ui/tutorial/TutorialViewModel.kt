/*
 * Loads the tutorial content and switches the app language through repositories, exposing the
 * tutorial as read-only LiveData that fragments observe via the hosting activity. Each RxJava
 * subscription is handed to addDisposable, and errors from either call go to onApiError.
 */
package com.bellavex.customer.ui.tutorial

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.customer.model.Tutorial
import com.bellavex.customer.repository.LanguageRepository
import com.bellavex.customer.repository.TutorialRepository

import javax.inject.Inject

class TutorialViewModel @Inject constructor(var context: Context,
    private val tutorialRepository: TutorialRepository,
    private val languageRepository: LanguageRepository
) : TemplateViewModel() {

    private val _tutorials = MutableLiveData<Tutorial>()
    val tutorials: LiveData<Tutorial>
        get() = _tutorials

    /**
     * Only a non-null data payload is posted; a response without data leaves the previous value
     * unchanged and observers are not notified.
     */
    fun getTutorial() {
        addDisposable(
            tutorialRepository.getTutorial().observeOnUiThread().subscribe(
                { response -> response.data?.let {
                    _tutorials.postValue(it)
                } },
                {
                    onApiError(it)
                }
            )
        )
    }

    /**
     * The loading flag is set when the request subscribes and cleared in doFinally, which runs
     * after success, after error, or on disposal.
     */
    fun changeLanguage(onSuccess: () -> Unit) {
        addDisposable(
            languageRepository.changeLanguage(configPrefs.language)
                .observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe(
                    {
                        // This runs only on success. A failure is passed to onApiError and
                        // does not call onSuccess.
                        onSuccess()
                    },
                    {
                        onApiError(it)
                    }
                )
        )
    }
}
