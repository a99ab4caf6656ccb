// Stands in for Google Maps (play-services-maps), which draws only through Google Play services, not on this host:
// a line through places shown on a map (made by GoogleMap.addPolyline).
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.gms.maps.Projection;

import java.util.Collection;

public final class Polyline {
    private final PolylineOptions options;
    private final Collection<Polyline> shownOn;
    private final Runnable redraw;

    /** For the stand-in's GoogleMap: a polyline listed in shownOn, whose change calls redraw. */
    public Polyline(PolylineOptions options, Collection<Polyline> shownOn, Runnable redraw) {
        this.options = options;
        this.shownOn = shownOn;
        this.redraw = redraw;
    }

    public void remove() {
        if (shownOn.remove(this)) redraw.run();
    }

    /** For the stand-in's MapView. */
    public void draw(Canvas canvas, Projection projection) {
        Path path = new Path();
        for (int i = 0; i < options.points.size(); i++) {
            Point at = projection.toScreenLocation(options.points.get(i));
            if (i == 0) path.moveTo(at.x, at.y);
            else path.lineTo(at.x, at.y);
        }
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(options.color);
        line.setStrokeWidth(options.width);
        canvas.drawPath(path, line);
    }
}
