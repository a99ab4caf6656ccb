package com.bellavex.common.model

class MapLocation {
    var lat: Double? = null
    var lng: Double? = null
}
