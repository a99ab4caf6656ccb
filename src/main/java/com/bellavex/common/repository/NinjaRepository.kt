/*
 * Forwards ratings reads, review submission and the list of suggestion reasons to CommonAPIs
 * without changing arguments or results.
 */
package com.bellavex.common.repository

import com.bellavex.common.model.Ratings
import com.bellavex.common.model.Reason
import com.bellavex.common.model.request.RatingBody
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.response.NinjaRatingsResponse
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Single
import javax.inject.Inject

class NinjaRepository @Inject constructor(private val service: CommonAPIs) {

    fun getDetails(id: String, page: Int): Single<NinjaRatingsResponse> {
        // The page is passed by name, so any other optional parameters of getNinjaRatings keep
        // their defaults.
        return service.getNinjaRatings(id, page = page)
    }

    fun sendReviewRating(body: RatingBody): Single<BaseResponse<Ratings>> {
        return service.sendReviewRating(body)
    }

    fun getSuggestions(): Single<BaseResponse<ArrayList<Reason>>> {
        return service.getListReason()
    }
}
