/*
 * Gson target for a directions reply: a status string and its routes.
 */
package com.bellavex.common.model

import com.google.gson.annotations.SerializedName

class Directions {

    @SerializedName("status")
    val status: String? = null

    @SerializedName("routes")
    val routes: List<Route>? = null

}
