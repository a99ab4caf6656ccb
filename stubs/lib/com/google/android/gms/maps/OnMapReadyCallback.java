// Stands in for Google Maps (play-services-maps), which draws only through Google Play services, not on this host:
// what MapView.getMapAsync calls once the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
