/*
 * Animates a LatLng by moving latitude and longitude linearly from start to end by the animation
 * fraction t, the same formula as LatLngInterpolator.Linear. Example: t = 0.25 from (0, 0) to (8,
 * 4) gives (2, 1).
 */
package com.bellavex.common.feature.map;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public class RouteEvaluator implements TypeEvaluator<LatLng> {

    @Override
    public LatLng evaluate(float t, LatLng start, LatLng end) {
        return new LatLng(start.latitude + (end.latitude - start.latitude) * t
                , start.longitude + t * (end.longitude - start.longitude));
    }
}
