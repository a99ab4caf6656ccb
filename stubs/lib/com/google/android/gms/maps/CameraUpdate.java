// Stands in for Google Maps (play-services-maps), which draws only through Google Play services, not on this host:
// a change of the camera, worked out against the map it is applied to (made by CameraUpdateFactory).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition applyTo(GoogleMap map);
}
