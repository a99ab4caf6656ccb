/*
 * Loads one FAQ answer by id from the repository and exposes it as LiveData. getFaqDetail
 * subscribes with observeOnUiThread applied and posts the response's data to answerObs. Failures
 * go to the base onApiError with the id as body, and the subscription is registered through
 * addDisposable.
 */
package com.bellavex.common.feature.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.FAQAnswer
import com.bellavex.common.model.response.FAQsAnswerResponse
import com.bellavex.common.repository.FAQsRepository
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FAQsViewModel @Inject constructor(private val faQsRepository: FAQsRepository) : TemplateViewModel() {

    private val _answerObs = MutableLiveData<FAQAnswer>()
    /**
     * A read-only view of _answerObs, so only this view model sets the value.
     */
    val answerObs: LiveData<FAQAnswer>
        get() = _answerObs

    fun getFaqDetail(faqId: String) {
        val disposable = faQsRepository.getAnswerSubscription(faqId)
                .observeOnUiThread()
                .subscribe(Consumer<FAQsAnswerResponse> {
                    _answerObs.postValue(it.data)
                }, Consumer<Throwable> {
                    onApiError(it, body = faqId)
                })
        addDisposable(disposable)

    }
}
