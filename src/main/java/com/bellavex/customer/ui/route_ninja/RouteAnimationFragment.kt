/*
 * Map screen fragment typed on MapViewModel that supplies the route animation layout and is itself
 * both the Google Maps ready callback and the marker-click listener.
 */
package com.bellavex.customer.ui.route_ninja

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.feature.address.MapViewModel
import com.bellavex.customer.R

class RouteAnimationFragment : BaseFragment<MapViewModel>(), OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener {

    override fun getLayoutId(): Int =
        R.layout.fragment_route_animation

    override fun onMapReady(googleMap: GoogleMap) {
        TODO("Not yet implemented")
    }

    /**
     * The returned Boolean tells the map whether the tap is consumed; true stops the default
     * behaviour of centring the camera on the marker and opening its info window.
     */
    override fun onMarkerClick(marker: Marker) : Boolean {
        TODO("Not yet implemented")
    }
}
