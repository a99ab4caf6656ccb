/*
 * Backs a map-based address screen: it reads the device's last known position, turns coordinates
 * into an Address, fetches routes between two points and runs place searches. Results reach
 * callers through LiveData or callbacks. Location reads go through the companion's
 * getLatestLocation, and getMyLocation retries it once a second while latitude is still 0.0. Route
 * and search requests go to MapRepository with the key read from string resources and are observed
 * on the UI thread. Each subscription is passed to the base class's addDisposable, and several
 * methods call removeDisposable before they start a request.
 */
package com.bellavex.common.feature.address

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Address
import com.bellavex.common.model.Value
import com.bellavex.common.model.response.Locate
import com.bellavex.common.repository.MapRepository
import com.bellavex.common.utils.Utils
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MapViewModel @Inject constructor(
    private val context: Context,
    private val mapRepository: MapRepository
) : TemplateViewModel() {

    companion object {
        /**
         * Emits one LatLng and then completes. LatLng(0.0, 0.0) stands for "no fix", and
         * getMyLocation checks for that value. When neither fine nor coarse location is granted,
         * it returns from create without emitting a value or completing.
         */
        fun getLatestLocation(context: Context): Observable<LatLng> {
            return Observable.create { sub ->
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                // Either of the two location permissions lets the code go on to read the fused
                // client's lastLocation.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    RxJavaPlugins.setErrorHandler {
                        sub.onError(Exception())
                    };return@create
                }
                // Three outcomes: a successful task with a null result gives the 0.0 pair, and a
                // successful task with a result copies its coordinates. A failed task falls back
                // to LocationManager's last GPS fix, or to the 0.0 pair when that is null too.
                fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                    val sLocation = if (task.isSuccessful && task.result == null) {
                        LatLng(0.0, 0.0)
                    } else if (task.isSuccessful && task.result != null) {
                        LatLng(task.result?.latitude!!, task.result?.longitude!!)
                    } else {
                        val locationManager =
                            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        val locationGPS =
                            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        if (locationGPS != null) {
                            LatLng(locationGPS.latitude, locationGPS.longitude)
                        } else {
                            LatLng(0.0, 0.0)
                        }
                    }
                    // onNext is followed by onComplete, so each subscriber gets a single value.
                    sub.onNext(sLocation)
                    sub.onComplete()
                }
            }
        }
    }

    /**
     * Held only for callers through the getters and setters below; nothing else in this class
     * reads or changes them.
     */
    private var currentMarkerNinjaId = 0
    private var lastMarkerNinjaId = 0

    /**
     * Set by getMovingPoint from an OK response, to 0.0 when the response has no duration value.
     * It stays null until then, unless a caller sets it.
     */
    private var movingDuration: Double? = null

    /**
     * Shared by askPermissions and isGrantedPermission, so the request and the check cover the
     * same two permissions.
     */
    private val permission = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private val _direction = MutableLiveData<List<LatLng>>()
    val direction: LiveData<List<LatLng>> get() = _direction

    fun getCurrentMarkerNinjaId(): Int {
        return currentMarkerNinjaId
    }

    fun setCurrentMarkerNinjaId(id: Int) {
        currentMarkerNinjaId = id
    }

    fun getLastMarkerNinjaId(): Int {
        return lastMarkerNinjaId
    }

    fun setLastMarkerNinjaId(id: Int) {
        lastMarkerNinjaId = id
    }

    private val _movingPointObs = MutableLiveData<List<LatLng>>()
    val movingPointObs: LiveData<List<LatLng>> get() = _movingPointObs

    fun getMovingDuration() = movingDuration
    fun setMovingDuration(durationText: Double?) {
        movingDuration = durationText
    }

    private val _duration = MutableLiveData<Value>()
    val duration: LiveData<Value> get() = _duration

    private val _searchResult = MutableLiveData<ArrayList<Locate>>()
    val searchResult: LiveData<ArrayList<Locate>> get() = _searchResult

    fun askPermissions(onGranted: (isGranted: Boolean) -> Unit) {
        requestPermission(permission) { granted ->
            onGranted(granted)
        }
    }

    private fun isGrantedPermission(): Boolean {
        return checkPermission(permission)
    }

    /**
     * Example with no fix yet: getMyLocation(3, cb) gets latitude 0.0, so count becomes 2 and
     * getMyLocation(2, cb) runs a second later. The same happens through 1 and then 0. The call
     * with timer 0 passes whatever it receives to onSuccess, even the 0.0 pair. Only latitude is
     * tested. Without permission, nothing runs and onSuccess is never called.
     */
    fun getMyLocation(
        timer: Int,
        onSuccess: (location: LatLng) -> Unit
    ) {
        if (isGrantedPermission()) {
            var count = timer
            getLatestLocation(context).subscribe({
                // No location yet: wait a second and retry until the timer runs out
                if (it.latitude == 0.0 && timer != 0) {
                    count -= 1
                    // The retry is a new subscription and is registered with addDisposable like
                    // the first one.
                    Observable.timer(1, TimeUnit.SECONDS).subscribe {
                        getMyLocation(count, onSuccess)
                    }.run { addDisposable(this) }
                } else {
                    onSuccess(it)
                }
            }, {

            }).run { addDisposable(this) }
        }
    }

    /**
     * A null latLng does nothing, and onSuccess is not called. When isShouldDelay is true,
     * removeDisposable runs first, and the flag is also passed along with the new subscription.
     */
    fun getAddressName(
        latLng: LatLng?,
        isShouldDelay: Boolean = true,
        onSuccess: ((address: Address) -> Unit)? = null
    ) {
        latLng?.let {
            if (isShouldDelay) {
                removeDisposable()
            }
            Utils.getAddressMyLocation(context, it)
                .observeOnUiThread()
                .subscribe({
                    val address = Address().apply {
                        // The third part of the lookup result becomes the description. The second
                        // part is used when the third is null or empty, and an empty string when
                        // both are null. The first part becomes subLocality.
                        description = (if (it.third.isNullOrEmpty()) it.second else it.third) ?: ""
                        subLocality = it.first
                        setLocation(latLng.latitude, latLng.longitude)
                    }
                    onSuccess?.invoke(address)
                }, {

                }).run { addDisposable(this, isShouldDelay) }
        }
    }

    /**
     * Unlike getDirection, this method never calls removeDisposable, and a null end point returns
     * without posting anything. On an OK status, the points go to movingPointObs and the duration
     * number goes to movingDuration. Any other status leaves both unchanged.
     */
    fun getMovingPoint(
        from: LatLng?,
        to: LatLng?
    ) {
        if (from == null || to == null) {
            return
        }

        // Coordinates are sent as "lat,lng" text, for example "10.5,106.7".
        val fromStr = "${from.latitude},${from.longitude}"
        val toStr = "${to.latitude},${to.longitude}"
        val apiKey = context.getString(R.string.maps_api_key)
        mapRepository.getDirection(fromStr, toStr, apiKey)
            .observeOnUiThread()
            .subscribe({ directions ->
                if (directions.status == "OK") {
                    val directionData = Utils.handleDataDirection(directions.routes)
                    _movingPointObs.postValue(directionData.first)
                    setMovingDuration(directionData.second?.value ?: 0.0)
                }
            }, {

            }).run { addDisposable(this) }
    }

    /**
     * A null end point, a non-OK status and a request error all post null to direction and
     * duration and pass an empty Triple to onSuccess. When isNeedToCallDirection is false, no
     * request is made: the two end points are posted as a straight line with an empty Value. When
     * isNeedDrawDirection is false, the request still runs and its data goes to onSuccess, but the
     * observers receive null.
     */
    fun getDirection(
        from: LatLng?,
        to: LatLng?,
        isNeedToCallDirection: Boolean = true,
        isNeedDrawDirection: Boolean = true,
        onSuccess: ((Triple<ArrayList<LatLng>, Value?, Value?>) -> Unit)? = null
    ) {
        val fromStr = from?.run { "${latitude},${longitude}" }
        val toStr = to?.run { "${latitude},${longitude}" }
        if (fromStr == null || toStr == null) {
            _direction.postValue(null)
            _duration.postValue(null)
            onSuccess?.invoke(Triple(ArrayList(), null, null))
            return
        }
        if (isNeedToCallDirection) {
            removeDisposable()
            val apiKey = context.getString(R.string.maps_api_key)
            mapRepository.getDirection(fromStr, toStr, apiKey)
                .observeOnUiThread()
                .subscribe({ directions ->
                    if (directions.status == "OK") {
                        val directionData = Utils.handleDataDirection(directions.routes)
                        if (isNeedDrawDirection) {
                            _direction.postValue(directionData.first)
                            _duration.postValue(directionData.second)
                        } else {
                            _direction.postValue(null)
                            _duration.postValue(null)
                        }
                        onSuccess?.invoke(directionData)
                    } else {
                        _direction.postValue(null)
                        _duration.postValue(null)
                        onSuccess?.invoke(Triple(ArrayList(), null, null))
                    }
                }, {
                    _direction.postValue(null)
                    _duration.postValue(null)
                    onSuccess?.invoke(Triple(ArrayList(), null, null))
                }).run { addDisposable(this, true) }
        } else {
            // from and to cannot be null here, because fromStr and toStr were built from them.
            _direction.postValue(listOf(from!!, to!!))
            _duration.postValue(Value())
            onSuccess?.invoke(Triple(ArrayList(), null, null))
        }
    }

    /**
     * "+main" is appended to the query text, so "cafe" becomes "cafe+main". A failed request posts
     * an empty list, which means observers see the old results replaced instead of kept.
     */
    fun getSearchResult(query: String) {
        removeDisposable()
        val query = "$query+main"
        val apiKey = context.getString(R.string.maps_api_key)
        mapRepository.getSearchResult(query, apiKey)
            .observeOnUiThread()
            .subscribe({
                _searchResult.postValue(it.results)
            }, {
                _searchResult.postValue(ArrayList())
            }).run { addDisposable(this) }
    }
}
