package com.bellavex.common.model

import com.google.android.gms.maps.model.LatLng

/**
 * A cleaner's marker moving along a route. Each read of latLng gives the point at currentPointer
 * and moves the pointer on, so repeated reads walk the route; the last point then stays.
 */
class NinjaMarkerAnimation {
    var id: Int = 0
    var currentPointer: Int = 0
    var route: List<LatLng> = ArrayList()

    val latLng: LatLng
        get() = route[currentPointer].also {
            if (currentPointer < route.size - 1) currentPointer++
        }
}
