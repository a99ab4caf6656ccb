package com.bellavex.common.model

import com.google.gson.annotations.SerializedName

/**
 * One leg of a directions route: its steps, and its whole distance and duration.
 */
class Legs {
    var steps: List<Step>? = null
    var distance: Value? = null
    var duration: Value? = null

    class Step {
        @SerializedName("start_location")
        var startLocation: MapLocation? = null
        @SerializedName("end_location")
        var endLocation: MapLocation? = null
        var polyline: OverviewPolyLine? = null
    }
}
