/*
 * A latitude and longitude pair; both are 0.0 until set.
 */
package com.bellavex.common.model

class MapLocation {
    var lat: Double = 0.0
    var lng: Double = 0.0
}
