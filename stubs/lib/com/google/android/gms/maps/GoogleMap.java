// Stands in for Google Maps (play-services-maps), which draws only through Google Play services, not on this host:
// the map of a MapView. It keeps the camera, markers, polylines and style, has its view draw them, and tells the
// listeners: a camera change by code is made at once (move started, move, then idle); a drag on the view moves the
// camera as the finger goes and ends in idle; a tap that does not move is a click on the place under it.
package com.google.android.gms.maps;

import android.graphics.Color;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleMap {
    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    /** The land colour of the style (a plain light grey without one). */
    int background = 0xFFEDEAE2;
    private boolean loaded;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnCameraIdleListener idleListener;
    private OnMapClickListener clickListener;
    private OnMapLoadedCallback loadedCallback;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    /** Takes a style (a JSON array of rules); its colour for land, if it gives one, becomes the map's ground. */
    public boolean setMapStyle(MapStyleOptions style) {
        int ground = 0xFFEDEAE2;
        try {
            JSONArray rules = new JSONArray(style == null ? "[]" : style.getJson());
            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.getJSONObject(i);
                String feature = rule.optString("featureType", "all");
                if (!feature.equals("all") && !feature.equals("landscape")) continue;
                if (!rule.optString("elementType", "all").matches("all|geometry(\\.fill)?")) continue;
                JSONArray stylers = rule.optJSONArray("stylers");
                for (int j = 0; stylers != null && j < stylers.length(); j++) {
                    String colour = stylers.getJSONObject(j).optString("color", "");
                    if (!colour.isEmpty()) ground = Color.parseColor(colour);
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            return false;
        }
        background = ground;
        view.invalidate();
        return true;
    }

    public void moveCamera(CameraUpdate update) {
        startMove(REASON_DEVELOPER_ANIMATION);
        moveTo(update.applyTo(this));
        idle();
    }

    /** As moveCamera: this plain map does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, view::invalidate);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Called once, when the map has its size (at once if it already has). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) loaded();
    }

    // ---- what the view tells the map ----

    void loaded() {
        loaded = true;
        OnMapLoadedCallback callback = loadedCallback;
        loadedCallback = null;
        if (callback != null) callback.onMapLoaded();
    }

    void startMove(int reason) {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
    }

    /** A drag by (dx, dy) pixels: the place that was that far from the centre comes to the centre. */
    void dragBy(double dx, double dy) {
        moveTo(new CameraPosition(getProjection().at(width() / 2.0 + dx, height() / 2.0 + dy), camera.zoom));
    }

    void idle() {
        if (idleListener != null) idleListener.onCameraIdle();
    }

    void click(double x, double y) {
        if (clickListener != null) clickListener.onMapClick(getProjection().at(x, y));
    }

    private void moveTo(CameraPosition position) {
        camera = position;
        view.invalidate();
        if (moveListener != null) moveListener.onCameraMove();
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }
}
