/*
 * Tracks the device location through the fused location provider and keeps the latest fix in
 * mCurrentLocation for callers to read. connect builds the callback, the location request and the
 * settings request, then starts updates. Updates are registered only after the location settings
 * check succeeds. disconnect removes them, but only if connect has created a callback and the
 * requesting flag is still set. The flag is cleared once removal completes or when the settings
 * check fails.
 */
package com.bellavex.common.utils

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import timber.log.Timber

class LocationManager(val context: Context) {

    /**
     * Null until the first result arrives, and it keeps its last value after disconnect.
     */
    var mCurrentLocation: Location? = null
    private var mFusedLocationClient: FusedLocationProviderClient
    private var mSettingsClient: SettingsClient
    private lateinit var mLocationCallback: LocationCallback
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationSettingsRequest: LocationSettingsRequest
    /**
     * Starts true and is set again by connect; stopLocationUpdates does nothing while it is false.
     */
    private var mRequestingLocationUpdates: Boolean
    /**
     * 1000 * 60 = 60000 ms, so one update per minute; the fastest interval is half of that, 30000
     * ms.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000 * 60
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2

    init {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        mSettingsClient = LocationServices.getSettingsClient(this.context)
        mRequestingLocationUpdates = true
    }

    fun connect() {
        Timber.e("Connect Location")
        createLocationCallback()
        createLocationRequest()
        // Reads mLocationRequest, so it must run after createLocationRequest or it throws on an
        // uninitialized lateinit.
        buildLocationSettingsRequest()
        mRequestingLocationUpdates = true
        startLocationUpdates()
    }

    fun disconnect() {
        // Calling disconnect before connect would leave the lateinit callback unset, so this check
        // skips removal in that case.
        if (::mLocationCallback.isInitialized) {
            stopLocationUpdates()
        }
    }

    private fun startLocationUpdates() {
        // If the settings check fails, no updates are registered and mCurrentLocation stays as it
        // was.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener {
                    // Looper.myLooper() delivers callbacks on the looper of the thread that called
                    // connect.
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                            mLocationCallback, Looper.myLooper()
                    )
                }
                .addOnFailureListener {
                    mRequestingLocationUpdates = false
                }
    }

    private fun createLocationRequest() {
        mLocationRequest = LocationRequest().apply {
            interval = UPDATE_INTERVAL_IN_MILLISECONDS
            fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private fun createLocationCallback() {
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Each batch replaces the stored value with its newest location.
                mCurrentLocation = locationResult.lastLocation
                Timber.d("LOCATION ===>>  ${mCurrentLocation?.latitude} ${mCurrentLocation?.longitude}")
            }
        }
    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        mLocationSettingsRequest = builder.build()
    }

    private fun stopLocationUpdates() {
        if (!mRequestingLocationUpdates) {
            return
        }
        // The flag is cleared on completion whether the removal succeeded or failed.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener { mRequestingLocationUpdates = false }
    }
}
