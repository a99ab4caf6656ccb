/*
 * Fetches the FAQ question list and single answers from the repository and exposes them through
 * read-only LiveData backed by private mutable fields. Each fetch is registered with addDisposable
 * and passed through observeOnUiThread. On success, the response's data is posted to the matching
 * field; on failure, the error goes to onApiError. Both the question and the answer fragments use
 * this view model type.
 */
package com.bellavex.customer.ui.settings.faqs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.FAQAnswer
import com.bellavex.common.model.FAQQuestion
import com.bellavex.common.repository.FAQsRepository
import javax.inject.Inject

class FAQsViewModel @Inject constructor(
    var repository: FAQsRepository
) : TemplateViewModel() {
    private val _questionsObs = MutableLiveData<ArrayList<FAQQuestion>>()
    val questionsObs: LiveData<ArrayList<FAQQuestion>>
        get() = _questionsObs

    private val _answerObs = MutableLiveData<FAQAnswer>()
    val answerObs: LiveData<FAQAnswer>
        get() = _answerObs

    fun getQuestions() {
        addDisposable(repository.getQuestions().observeOnUiThread()
            .subscribe({
                _questionsObs.postValue(it.data)
            }, {
                onApiError(it)
            }))
    }

    fun getFaqDetail(faqId: String) {
        addDisposable(repository.getAnswer(faqId).observeOnUiThread()
            .subscribe({
                _answerObs.postValue(it.data)
            }, {
                // Passes the requested id as body, so error handling knows which FAQ failed.
                onApiError(it, body = faqId)
            }))
    }

}
