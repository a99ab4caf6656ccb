/*
 * Thin Rx wrapper over APIs for the contact feature, shared as one injected instance. It wraps a
 * raw message string in a ContactMessage body before sending, and passes the config request
 * straight through.
 */
package com.bellavex.customer.repository

import com.bellavex.customer.model.request.ContactMessage
import com.bellavex.customer.model.response.ContactConfigResponse
import com.bellavex.customer.service.APIs

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContactRepository @Inject constructor(
    private val service: APIs
){

    fun sendContactMessage(message: String): Completable =
        service.sendContactMessage(ContactMessage(message))

    fun getConfig(): Single<ContactConfigResponse> {
        return service.getContactConfig()
    }

}
