package com.zennovel.trail.contract;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

/**
 * Callers must expect get() to return null once the map is collected.
 */
public interface GooglemapProvider {
    WeakReference<GoogleMap> getGoogleMapWeakReference();
}
