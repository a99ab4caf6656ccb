/*
 * Forwards FAQ requests to CommonAPIs, with separate question lists and answers by id for general
 * help and for subscriptions. One shared instance is injected.
 */
package com.bellavex.common.repository

import com.bellavex.common.service.CommonAPIs
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FAQsRepository @Inject constructor(private val service: CommonAPIs) {

    fun getQuestions() = service.getFAQsQuestion()

    fun getAnswer(id: String) = service.getFAQsAnswer(id)

    fun getQuestionsSubscription() = service.getListFAQsSubscription()

    fun getAnswerSubscription(id: String) = service.getDetailFAQSubscription(id)
}
