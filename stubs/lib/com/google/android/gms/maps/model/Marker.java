// Stands in for Google Maps (play-services-maps), which draws only through Google Play services, not on this host:
// a marker shown on a map (made by GoogleMap.addMarker), drawn as its picture or, without one, as a red dot.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.gms.maps.Projection;

import java.util.Collection;

public final class Marker {
    private final MarkerOptions options;
    private final Collection<Marker> shownOn;
    private final Runnable redraw;

    /** For the stand-in's GoogleMap: a marker listed in shownOn, whose change calls redraw. */
    public Marker(MarkerOptions options, Collection<Marker> shownOn, Runnable redraw) {
        this.options = options;
        this.shownOn = shownOn;
        this.redraw = redraw;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void remove() {
        if (shownOn.remove(this)) redraw.run();
    }

    /** For the stand-in's MapView. */
    public void draw(Canvas canvas, Projection projection) {
        if (options.position == null) return;
        Point at = projection.toScreenLocation(options.position);
        Bitmap picture = options.icon == null ? null : options.icon.bitmap;
        if (picture != null) {
            canvas.drawBitmap(picture, at.x - options.anchorU * picture.getWidth(), at.y - options.anchorV * picture.getHeight(), null);
        } else {
            Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
            dot.setColor(0xFFE53935);
            canvas.drawCircle(at.x, at.y, 12f, dot);
        }
    }
}
