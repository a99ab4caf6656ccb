/*
 * Fetches tutorial data from APIs and returns the TutorialResponse Single unchanged, with no
 * transformation or caching.
 */
package com.bellavex.customer.repository

import android.content.Context

import com.bellavex.customer.model.response.TutorialResponse
import com.bellavex.customer.service.APIs

import io.reactivex.Single

import javax.inject.Inject

class TutorialRepository @Inject constructor(
    private val service: APIs, val context: Context
) {

    fun getTutorial(): Single<TutorialResponse> {
        return service.getTutorial()
    }

}
