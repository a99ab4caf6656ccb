// Stands in for Google Maps (play-services-maps), which draws only through Google Play services, not on this host:
// screen points of the map as its camera stood when the projection was taken. The world is drawn in Web Mercator,
// 256 dp wide at zoom 0 and twice as wide at each zoom step, with the camera target at the view's centre.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final double worldSize;
    private final double[] target;
    private final double centreX;
    private final double centreY;

    Projection(CameraPosition camera, int width, int height, float density) {
        worldSize = 256.0 * density * Math.pow(2, camera.zoom);
        target = worldPixels(camera.target);
        centreX = width / 2.0;
        centreY = height / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        double[] p = worldPixels(location);
        return new Point((int) Math.round(p[0] - target[0] + centreX), (int) Math.round(p[1] - target[1] + centreY));
    }

    public LatLng fromScreenLocation(Point point) {
        return at(point.x, point.y);
    }

    /** The place under a screen point given in fractions of pixels. */
    LatLng at(double x, double y) {
        double wx = x - centreX + target[0];
        double wy = y - centreY + target[1];
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize))));
        return new LatLng(lat, wx / worldSize * 360 - 180);
    }

    double[] worldPixels(LatLng location) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(location.latitude))));
        return new double[] {
            (location.longitude + 180) / 360 * worldSize,
            (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize
        };
    }
}
