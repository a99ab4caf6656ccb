/*
 * Moves a map coordinate linearly from a toward b. Latitude and longitude each shift by the given
 * fraction of their difference, so 0 yields a and 1 yields b.
 */
package com.bellavex.common.feature.map;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class Linear implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // Example: fraction 0.5 from (10, 20) to (20, 40) gives (15, 30).
            return new LatLng((b.latitude - a.latitude) * fraction + a.latitude,
                    (b.longitude - a.longitude) * fraction + a.longitude);
        }
    }

}
