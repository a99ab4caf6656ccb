/*
 * Holds an optional MapLocation, which stays null until something assigns it.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.MapLocation

class Geometry {
    var location: MapLocation? = null
}
