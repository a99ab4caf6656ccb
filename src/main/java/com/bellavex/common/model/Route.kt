/*
 * Holds Gson-filled route legs and the overview_polyline object, readable but not settable from
 * outside.
 */
package com.bellavex.common.model

import com.google.gson.annotations.SerializedName

class Route {
    var legs: List<Legs>? = null
        private set
    @SerializedName("overview_polyline")
    var overviewPolyLine: OverviewPolyLine? = null
        private set
}
