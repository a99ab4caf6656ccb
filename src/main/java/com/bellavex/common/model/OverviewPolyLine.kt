/*
 * Holds the encoded string that Gson reads from a JSON points field.
 */
package com.bellavex.common.model

import com.google.gson.annotations.SerializedName

class OverviewPolyLine {

    @SerializedName("points")
    var points: String? = null
}
