/*
 * Fetches contact records for a phone number through the network layer and turns the JSON "data"
 * object of each returned string into a flat string map. Every failure is rethrown as one of two
 * ApiError types, so callers only have to tell a timeout apart from everything else.
 */
package com.zaltevo.engage.core.repo.source

import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.repo.ContactsRepo
import com.zaltevo.engage.core.repo.NumberNetwork
import org.json.JSONObject
import java.net.SocketTimeoutException

internal class ContentRepo(
    private val contentNetwork: NumberNetwork
) : ContactsRepo {
    @Throws(ApiError.FetchTimeoutException::class, ApiError.CommandParseException::class)
    override fun queryContacts(
        credentials: String?,
        phoneNumber: String
    ): List<Map<String, String>> {
        return try {
            // Each element is parsed on its own, so a string like {"data":{"name":"A"}} yields a
            // map from name to A.
            contentNetwork.fetchNumbers(credentials, phoneNumber).map {
                val map = mutableMapOf<String, String>()
                val data = JSONObject(it).getJSONObject("data")
                data.keys().forEach { key ->
                    map[key] = data.getString(key)
                }

                map
            }
        } catch (e: Throwable) {
            when(e) {
                is SocketTimeoutException -> {
                    throw ApiError.FetchTimeoutException(e.message)
                }
                else -> {
                    throw ApiError.CommandParseException(e.message)
                }
            }
        }
    }

}
