// Stands in for Google Maps (play-services-maps), which draws only through Google Play services, not on this host:
// the camera changes the callers ask for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    /** The closest zoom this map goes to. */
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(GoogleMap map) {
                return new CameraPosition(latLng, Math.min(zoom, MAX_ZOOM));
            }
        };
    }

    /** Centres the bounds and zooms as close as lets them fit in the map less padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(GoogleMap map) {
                LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                // the bounds' size in pixels at zoom 0, where the world is 256 dp wide
                Projection world = new Projection(new CameraPosition(centre, 0f), 0, 0, map.density());
                double[] sw = world.worldPixels(bounds.southwest);
                double[] ne = world.worldPixels(bounds.northeast);
                double scale = Math.min((map.width() - 2.0 * padding) / Math.max(ne[0] - sw[0], 1e-9),
                        (map.height() - 2.0 * padding) / Math.max(sw[1] - ne[1], 1e-9));
                float zoom = scale > 0 ? (float) Math.min(Math.log(scale) / Math.log(2), MAX_ZOOM) : map.getCameraPosition().zoom;
                return new CameraPosition(centre, Math.max(zoom, 0f));
            }
        };
    }
}
