/*
 * Passes map requests straight to CommonAPIs, directions between an origin and a destination and a
 * text search, forwarding the caller's key unchanged and returning an unsubscribed Single.
 */
package com.bellavex.common.repository

import com.bellavex.common.model.Directions
import com.bellavex.common.model.response.SearchMapResponse
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Single
import javax.inject.Inject

class MapRepository  @Inject constructor(private val service: CommonAPIs) {

    fun getDirection(origin: String, destination: String, key: String):
            Single<Directions> {
        return service.getDirection(origin, destination, key)
    }

    fun getSearchResult(query: String, key: String): Single<SearchMapResponse> {
        return service.getSearchResult(query, key)
    }
}
