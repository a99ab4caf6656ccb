/*
 * A host implements this callback contract so a map screen can ask it for marker icons and report
 * readiness, resume, tracking-duration, centre-address and location events.
 */
package com.bellavex.common.feature.map

import com.google.android.gms.maps.model.BitmapDescriptor
import com.bellavex.common.model.Address
import com.bellavex.common.model.Value
import kotlin.Pair

interface OnMapChangeListener {
    /**
     * Both the pair and each icon in it may be null, so callers must handle a missing pair and
     * each missing icon.
     */
    fun getMarkerIcon(): Pair<BitmapDescriptor?, BitmapDescriptor?>?
    fun onMapResumed()
    fun onTrackingDurationChanged(value: Value)
    fun onMapReady()
    fun onAutoCompleteCallback()
    fun onCenterMapChanged(address: Address)
    fun onCurrentLocationFocused()
    fun onFistLocationMove()
}
