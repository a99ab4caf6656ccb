// Stands in for Google Maps (play-services-maps), which draws only through Google Play services, not on this host:
// the map's view. It draws a plain map (the style's ground colour, polylines and markers where the camera puts
// them) once resumed, takes all the room its parent gives it, and turns touches into drags and taps of its map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean resumed;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map != null) return;
        map = new GoogleMap(this);
        if (getWidth() > 0 && getHeight() > 0) map.loaded();
        for (OnMapReadyCallback callback : waiting) ready(callback);
        waiting.clear();
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    /** This map holds nothing beyond its view, so there is nothing more to release. */
    public void onDestroy() {
        resumed = false;
    }

    public void onLowMemory() {
    }

    /** The map is handed over on the main thread, after onCreate. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) waiting.add(callback);
        else ready(callback);
    }

    private void ready(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(room(widthMeasureSpec), room(heightMeasureSpec));
    }

    private static int room(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(spec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (map != null && w > 0 && h > 0) map.loaded();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null || !resumed) return;
        canvas.drawColor(map.background);
        Projection projection = map.getProjection();
        for (Polyline polyline : map.polylines) polyline.draw(canvas, projection);
        for (Marker marker : map.markers) marker.draw(canvas, projection);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) map.startMove(GoogleMap.REASON_GESTURE);
                dragging = true;
                map.dragBy(lastX - event.getX(), lastY - event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) map.idle();
                else map.click(event.getX(), event.getY());
                break;
            default:
                return true;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
