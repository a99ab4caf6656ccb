/*
 * Holds a nullable list of Locate results, not wrapped in BaseResponse like its neighbours.
 */
package com.bellavex.common.model.response

class SearchMapResponse {
    var results:ArrayList<Locate>? = null
}
