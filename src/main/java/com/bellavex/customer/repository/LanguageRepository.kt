/*
 * Forwards language changes to APIs as Rx streams. One variant sends the language together with a
 * VerifyCodeRequest body and yields the raw JsonObject reply. The other completes with no payload.
 */
package com.bellavex.customer.repository

import com.google.gson.JsonObject
import com.bellavex.customer.service.APIs
import com.bellavex.customer.ui.login.verify.model.VerifyCodeRequest

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class LanguageRepository @Inject constructor(
    private val service: APIs
) {
    fun changeLanguageInfoDevice(language: String, body: VerifyCodeRequest): Single<JsonObject> {
        return service.changeLanguageInfoDevice(language, body)
    }

    fun changeLanguage(language: String): Completable {
        return service.changeLanguage(language)
    }
}
