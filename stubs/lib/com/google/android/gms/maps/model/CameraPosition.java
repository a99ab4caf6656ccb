// Stands in for Google Maps (play-services-maps), which draws only through Google Play services, not on this host:
// where the camera looks (the place at the map's centre) and how close.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
