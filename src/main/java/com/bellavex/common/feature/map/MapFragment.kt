/*
 * Shows a Google Map whose centre point is turned into an address after camera moves, along with
 * address search, route drawing and a marker that moves along a path. onViewCreated drives the
 * MapView lifecycle and requests the map, and onMapReady wires the camera listeners and calls
 * setupMap, which checks location permission and GPS. Route points and moving points arrive
 * through MapViewModel LiveData observed in initViewModel. A route becomes a polyline plus titled
 * endpoint markers tracked in mMarkers, while moving points feed a Repeat that calls
 * addMarkerWithAnimation to draw on a MarkerOverlayView. Results go out through listener, which is
 * set with setLister, and the camera-idle handler reads the flags isMove and
 * isShouldGetNameLocation that other methods set.
 */
package com.bellavex.common.feature.map

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovel.trail.marker.MarkerOverlayView
import com.zennovel.trail.marker.OverlayMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.extension.getBitmap
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.onLoadMore
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.address.MapViewModel
import com.bellavex.common.feature.recovery.RecoveryActivity
import com.bellavex.common.model.Address
import com.bellavex.common.model.NinjaMarkerAnimation
import com.bellavex.common.model.Shop
import com.bellavex.common.model.response.Locate
import com.bellavex.common.utils.Constants
import com.bellavex.common.utils.LocationManager
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.tbruyelle.rxpermissions2.RxPermissions
import timber.log.Timber

class MapFragment : BaseFragment<MapViewModel>(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    OverlayMarker.OnMarkerUpdate {
  /**
   * Last location from onShowCurrentLocation.
   */
  private var myLocation: LatLng? = null
  /**
   * Null until onMapReady, so every map call before then does nothing.
   */
  internal var mMap: GoogleMap? = null
  /**
   * Bitmap drawn from the marker_staff layout; each overlay marker gets its own mutable copy of
   * it.
   */
  internal var markerIcon: Bitmap? = null
  private var repeat: Repeat? = null
  /**
   * False from the start of a camera move until the next idle event handles it, so each move is
   * handled once.
   */
  internal var isMove = true
  /**
   * Only the first route to arrive zooms the camera to fit it.
   */
  private var isFirstMove = true
  /**
   * When false, the next camera idle skips the address lookup and may turn this back to true.
   */
  var isShouldGetNameLocation = true
  var isShouldFullScreen = true
  /**
   * Lets the camera-idle handler turn isShouldGetNameLocation back on after a skipped lookup.
   */
  var isShouldResetGetNameLocation = true
  /**
   * Camera target at the last handled idle; null or latitude 0.0 means no centre is known yet.
   */
  internal var midLatLng: LatLng? = null
  private var polyline: Polyline? = null
  private lateinit var searchResultAdapter: SearchResultAdapter
  /**
   * Markers added through addMarker, kept so removeMarker can find them by title.
   */
  private val mMarkers = ArrayList<Marker>()

  internal var listener: OnMapChangeListener? = null

  override fun getLayoutId(): Int {
    return R.layout.fragment_map
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity?.let {
      if (isShouldFullScreen) {
        Utils.setFullScreen(it.window)
      }
    }
    // The MapView is not managed by the framework, so its lifecycle calls are forwarded here and
    // in onResume, onPause, onDestroyView and onLowMemory.
    val mapView = requireView().findViewById<MapView?>(R.id.fragment_map)

    if (mapView != null) {
      mapView.onCreate(savedInstanceState)
      // Resumed here as well as in onResume so the map renders on first display.
      mapView.onResume()
      mapView.getMapAsync(this)
    }
    val view = layoutInflater.inflate(R.layout.marker_staff, null)
    markerIcon = view.getBitmap()
  }

  override fun onResume() {
    super.onResume()
    view?.findViewById<MapView?>(R.id.fragment_map)?.onResume()
    // Tells the listener only when the map exists but no centre has been found yet.
    if (mMap != null && (midLatLng == null || midLatLng?.latitude == 0.0)) {
      listener?.onMapResumed()
    }
  }

  override fun initView() {
    super.initView()
    initViewModel()
    requireView().findViewById<AppCompatImageButton?>(R.id.ic_back)?.setOnDelayClickListener {
      activity?.onBackPressed()
    }
    // Focusing before clearing makes the text watcher run handleSearch(true) with an empty string,
    // which starts no search.
    requireView().findViewById<AppCompatImageView?>(R.id.iv_delete)?.setOnClickListener {
      requireView().findViewById<AppCompatEditText?>(R.id.edt_search)?.run {
        requestFocus()
        setText("")
      }
      requireView().findViewById<AppCompatImageView?>(R.id.iv_delete)?.gone()
    }
    requireView().findViewById<CardView?>(R.id.ivCurrentLocation)?.setOnDelayClickListener {
      onShowCurrentLocation()
    }
    val rvSearch = requireView().findViewById<RecyclerView?>(R.id.rv_search_history)
    rvSearch?.run {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      // Picking a result puts its name in the box and then moves the map to it or reports it, as
      // onAutoComplete does.
      searchResultAdapter = SearchResultAdapter {
        clearSearch(it.locateName.getDefault())
        onAutoComplete(locate = it)
      }
      onLoadMore { }
      adapter = searchResultAdapter
    }
    val edtSearch = requireView().findViewById<AppCompatEditText?>(R.id.edt_search)
    edtSearch?.run {
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
          // Searches run only while the box has focus; clearSearch drops focus before setting
          // text, so writing the picked name back does not start a new search.
          handleSearch(edtSearch.isFocused)
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
      })
      setOnFocusChangeListener { _, hasFocus ->
        requireView().findViewById<AppCompatImageView?>(R.id.iv_delete)?.visible(
          hasFocus && edtSearch.text.toString().trim().isNotEmpty()
        )
      }
      setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          handleSearch(edtSearch.isFocused)
          Utils.hardHideKeyboard(requireContext())
          return@setOnEditorActionListener true
        }
        return@setOnEditorActionListener false
      }
    }
  }

  /**
   * Runs the in-app search for the trimmed box text and shows the delete icon only when there is
   * text.
   */
  internal fun handleSearch(firstFocus: Boolean) {
    if (firstFocus) {
      val text = requireView()
          .findViewById<AppCompatEditText?>(R.id.edt_search)?.text?.toString()
      // Passing true sends the query to viewModel.getSearchResult instead of opening the Places
      // autocomplete screen.
      onFocusSearchLocation(text.toString().trim(), true)
      requireView().findViewById<AppCompatImageView?>(R.id.iv_delete)
          ?.visible(
              requireView().findViewById<AppCompatEditText?>(R.id.edt_search)?.text.toString()
                  .trim().length > 0
          )
    }
  }

  /**
   * Hides the result list and delete icon, then writes locateName into the box without focus;
   * tapping the map calls it with an empty name.
   */
  private fun clearSearch(locateName: String) {
    requireView().findViewById<CardView?>(R.id.cv_search)?.run {
      gone()
    }
    requireView().findViewById<AppCompatImageView?>(R.id.iv_delete)?.run {
      gone()
    }
    // Hiding the keyboard is delayed by 200 ms.
    Handler().postDelayed({ context?.let { Utils.hardHideKeyboard(it) } }, 200)
    requireView().findViewById<AppCompatEditText?>(R.id.edt_search)?.run {
      clearFocus()
      setText(locateName)
    }
    // Paired with the false sent when new search results arrive.
    RxEvent.send(SystemEvent.OnChangeSearchLocation(true))
  }

  /**
   * Sets up the Places SDK with the map API key once per process and shows or hides the search
   * card.
   */
  fun initAutoComplete(isVisible: Boolean = true) {
    requireView().findViewById<CardView>(R.id.search_location_layout)?.let {
      if (!Places.isInitialized()) Places.initialize(requireContext(), getString(R.string.maps_api_key))
      Places.createClient(requireContext())
      it.visible(isVisible)
    }
  }

  override fun onMapReady(googleMap: GoogleMap?) {
    // A null map leaves mMap unset, and the rest of the setup is skipped.
    val myMap = googleMap ?: return
    mMap = myMap
    myMap.uiSettings.isMyLocationButtonEnabled = false
    // A style that fails to load is ignored, and the default style stays.
    runCatching { mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)) }

    // This fires for programmatic moves too, such as animateMoveToLocation, so those also end in
    // an idle lookup.
    myMap.setOnCameraMoveStartedListener { reasonCode -> isMove = false }
    myMap.setOnCameraIdleListener {
      // Idle events that no move started are ignored.
      if (isMove) return@setOnCameraIdleListener
      isMove = true
      midLatLng = myMap.cameraPosition.target
      val mLatLng = midLatLng ?: return@setOnCameraIdleListener

      // Outside RecoveryActivity the camera target is used as it is; inside it, the target is
      // shifted by the centre marker's pixel offset so the address matches the point under that
      // marker.
      if (activity !is RecoveryActivity && isShouldGetNameLocation) {
        viewModel.getAddressName(mLatLng) {
          listener?.onCenterMapChanged(it)
        }
      } else if (isShouldGetNameLocation) {
        viewModel.getAddressName(
            calculateMapCenter(
                myMap, mLatLng,
                (activity as RecoveryActivity).getCenterMarkerPoint()
            )
        ) {
          listener?.onCenterMapChanged(it)
        }
      } else if (isShouldResetGetNameLocation) {
        isShouldGetNameLocation = true
      }
    }
    myMap.setOnMapClickListener { clearSearch("") }
    myMap.setOnMapLoadedCallback {
      // Registered only after tiles load, so the overlay follows the camera from then on.
      myMap.setOnCameraMoveListener {
        view?.findViewById<MarkerOverlayView?>(R.id.mapMarkerOverlayView)?.run {
          this.onCameraMove(mMap)
        }
      }
    }
    setupMap()
    // The loading cover fades out over 200 ms, starting 800 ms after the map is ready, and is then
    // removed from layout.
    Handler(Looper.getMainLooper()).postDelayed({
      view?.findViewById<RelativeLayout?>(R.id.loading_progress)
          ?.animate()
          ?.alpha(0F)
          ?.setDuration(200)
          ?.withEndAction { view?.findViewById<RelativeLayout?>(R.id.loading_progress)?.gone() }
    }, 800)
  }

  private fun setupMap() {
    // The jump to the fixed starting point below must not trigger an address lookup; the
    // camera-idle handler re-enables lookups after it.
    isShouldGetNameLocation = false
    animateMoveToLocation(LatLng(25.197161, 55.274244))
    // RxPermissions is created once and kept in the ViewModel.
    if (viewModel.mRxPermissions == null) {
      viewModel.mRxPermissions = RxPermissions(this)
    }
    if (viewModel.checkPermission(Constants.LOCATION_PERMISSION)) {
      startCheckLocationPermit(true)
    } else {
      viewModel.askPermissions { granted ->
        startCheckLocationPermit(granted)
      }
    }
    // Called before the permission or GPS result is known.
    listener?.onMapReady()
  }

  /**
   * Erases everything drawn on the map; with a descriptor, each tap then places a single marker
   * and looks up its address, and with null, taps stop doing anything.
   */
  fun setOnMapClicked(bitmapDescriptor: BitmapDescriptor?) {
    mMap?.run {
      clear()
      if (bitmapDescriptor == null) setOnMapClickListener(null)
      else {
        setOnMapClickListener { onMapMarkerSelected(it, bitmapDescriptor, true) }
      }
    }
  }

  fun clear() {
    mMap?.run {
      clear()
    }
  }

  /**
   * Clears the map so only the tapped marker remains; its title is null.
   */
  private fun onMapMarkerSelected(latlng: LatLng, bitmapDescriptor: BitmapDescriptor?, isSelectedAddress: Boolean = true) {
    mMap?.run {
      clear()
      addMarker(latLng = latlng, bitmapDescriptor = bitmapDescriptor)
      if (isSelectedAddress) viewModel.getAddressName(latlng) {
        listener?.onCenterMapChanged(it)
      }
    }
  }

  private var locationManager: LocationManager? = null

  /**
   * With permission granted but location off, only the GPS dialog is shown; in every other case,
   * refused permission included, a fresh LocationManager replaces the old one.
   */
  private fun startCheckLocationPermit(isPermit: Boolean) {
    if (isPermit && !Utils.isLocationOn(requireContext())) {
      buildAlertMessageNoGps()
    } else {
      locationManager?.disconnect()
      locationManager = LocationManager(requireContext()).also { it.connect() }
      listener?.onFistLocationMove()
    }
  }

  /**
   * The dialog cannot be dismissed without a choice: "yes" opens the system location settings and
   * "no" just closes it.
   */
  private fun buildAlertMessageNoGps() {
    val builder = AlertDialog.Builder(context)
    builder.setMessage(getString(R.string.msg_request_gps))
        .setCancelable(false)
        .setPositiveButton(getString(R.string.text_yes)) { dialog, id ->
          startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        .setNegativeButton(getString(R.string.text_no)) { dialog, id -> dialog.cancel() }
    val alert = builder.create()
    alert.show()
  }

  override fun initViewModel() {
    super.initViewModel()
    viewModel.direction.observe(viewLifecycleOwner, Observer { lstLatLngRoute ->
      if (lstLatLngRoute == null || lstLatLngRoute.isEmpty() || lstLatLngRoute.size < 2) {
        polyline?.remove()
        removeMarker(FIRST_DIRECTION)
        removeMarker(LAST_DIRECTION)
      } else {
        drawDashedLeg(ArrayList(lstLatLngRoute))
        if (isFirstMove) {
          zoomRoute(mMap, lstLatLngRoute)
          isFirstMove = false
        }
        // The listener's pair supplies the start icon first and the end icon second; a null icon
        // skips that marker.
        listener?.getMarkerIcon()?.let { markerIcon ->
          if (markerIcon.first != null)
            addMarker(latLng = lstLatLngRoute[0], bitmapDescriptor = markerIcon.first, title = FIRST_DIRECTION)
          // While a moving marker is running, the overlay marker stands in for the start marker
          // and the end marker is not added.
          if (viewModel.movingPointObs.value.isNullOrEmpty()) {
            if (markerIcon.second != null)
              addMarker(latLng = lstLatLngRoute[lstLatLngRoute.size - 1], bitmapDescriptor = markerIcon.second, title = LAST_DIRECTION)
          } else {
            removeMarker(FIRST_DIRECTION)
          }
        }
      }
    })
    viewModel.movingPointObs.observe(viewLifecycleOwner, Observer {
      // The animated marker replaces the static start marker.
      removeMarker(FIRST_DIRECTION)
      showMarkerAnimation(it)
    })
    viewModel.searchResult.observe(viewLifecycleOwner, Observer {
      requireView().findViewById<CardView?>(R.id.cv_search)
          ?.visible(it.isNotEmpty())
      // The adapter list is replaced, not extended, and a full refresh follows.
      searchResultAdapter.datas.run {
        clear()
        addAll(it)
      }
      searchResultAdapter.notifyDataSetChanged()
      RxEvent.send(SystemEvent.OnChangeSearchLocation(false))
    })
  }

  companion object {
    /**
     * Used by calcMinAngle to pick the shorter turn.
     */
    const val FULL_ROTATION = 360
    const val STRAIGHT_ANGLE = 180
    /**
     * Titles for the two route endpoint markers, used by removeMarker to find them.
     */
    private const val FIRST_DIRECTION = "FIRST_DIRECTION"
    private const val LAST_DIRECTION = "LAST_DIRECTION"
  }

  fun stopAnimationMarker() {
    repeat?.stopUpdates()
  }

  /**
   * Starts a new animation run over the given points from index 0, stopping any earlier Repeat
   * first.
   */
  private fun showMarkerAnimation(it: List<LatLng> = ArrayList()) {
    // Create our NinjaMarkerAnimation.
    val ninjaMarkerA = NinjaMarkerAnimation()
    ninjaMarkerA.id = viewModel.getCurrentMarkerNinjaId()
    ninjaMarkerA.currentPointer = 0
    ninjaMarkerA.route = it
    // Create our Repeat.
    repeat?.stopUpdates()
    // The step function and 1000 go to Repeat; addMarkerWithAnimation's translate animation also
    // lasts 1000 ms.
    repeat = Repeat({ addMarkerWithAnimation(ninjaMarkerA) }, 1000)
    // Starting through post on the overlay view runs the first step on the main thread after work
    // already queued there.
    requireView().findViewById<MarkerOverlayView>(R.id.mapMarkerOverlayView)?.post {
      repeat?.startUpdates()
    }
  }

  override fun onMarkerClick(p0: Marker?): Boolean {
    return false
  }

  override fun onAutoComplete(place: Place?, locate: Locate?) {
    super.onAutoComplete(place, locate)
    // A Place comes from the Places screen and a Locate from the in-app result list; if both are
    // given, both are handled.
    place?.latLng?.let { latLng ->
      if ((activity as? RecoveryActivity)?.isRequestSearchPickupLocation == true) {
        listener?.onCenterMapChanged(Address().apply {
          location = Shop.Location().apply {
            location = latLng
          }
          description = place.name.getDefault()
          label = getString(R.string.search_location)
        })
      } else {
        animateMoveToLocation(latLng)
      }
      listener?.onAutoCompleteCallback()
    }
    locate?.geometry?.location?.let { latLng ->
      val ln = LatLng(latLng.lat, latLng.lng)
      if ((activity as? RecoveryActivity)?.isRequestSearchPickupLocation == true) {
        listener?.onCenterMapChanged(Address().apply {
          location = Shop.Location().apply {
            location = ln
          }
          description = locate.locateName.getDefault()
          label = getString(R.string.search_location)
        })
      } else {
        animateMoveToLocation(ln)
      }
      listener?.onAutoCompleteCallback()
    }
  }

  /**
   * A customer search asks the ViewModel and ignores empty text; otherwise it opens the Places
   * autocomplete overlay, asking for id, name and coordinates, with request code 101.
   */
  fun onFocusSearchLocation(value: String, isCustomerSearch: Boolean = false) {
    if (isCustomerSearch) {
      if (value.isNotEmpty()) viewModel.getSearchResult(value)
    } else {
      val fields = arrayListOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
      val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
          .build(requireActivity())
      startActivityForResult(intent, 101)
    }
  }

  fun onMapCalledDirection(from: LatLng?, to: LatLng?, isNeedToCallDirection: Boolean = true,
                           isNeedDrawDirection: Boolean = true, markerNinjaId: Int = 0) {
    // Calls made before the ViewModel exists are dropped.
    if (isViewModelInitialized()) {
      viewModel.getDirection(from, to, isNeedToCallDirection, isNeedDrawDirection) {
        // The second value of the result pair, when present, is passed on as the tracking
        // duration; the marker id is set whether or not it is present.
        it.second?.let {
          listener?.onTrackingDurationChanged(it)
        }
        viewModel.setCurrentMarkerNinjaId(markerNinjaId)
      }
    }
  }

  fun onAnimationMoveMarkerDirection(from: LatLng?, to: LatLng?, markerId: Int) {
    if (isViewModelInitialized()) {
      viewModel.getMovingPoint(from, to)
      viewModel.setCurrentMarkerNinjaId(markerId)
    }
  }

  /**
   * A null isHideCurrentLocation leaves the current-location button unchanged.
   */
  fun onHideCenterMapMarker(isHideCurrentLocation: Boolean? = null, isHided: Boolean = true) {
    requireView().findViewById<ConstraintLayout?>(R.id.center_marker_layout)?.visible(!isHided)
    if (isHideCurrentLocation != null) requireView().findViewById<CardView?>(R.id.ivCurrentLocation)?.visible(!isHideCurrentLocation)
  }

  /**
   * Replaces any marker with the same title; a resource icon wins over bitmapDescriptor, and the
   * marker is centred on its point.
   */
  fun addMarker(latLng: LatLng?, icon: Int? = null, bitmapDescriptor: BitmapDescriptor? = null, title: String? = null) {
    // Runs before the null checks, so a null latLng simply removes the titled marker.
    removeMarker(title)
    val loc = latLng ?: return
    val map = mMap ?: return
    val mBitmapDescriptor = if (icon != null) Utils.bitmapDescriptorFromVector(requireContext(), icon) else bitmapDescriptor
    map.addMarker(
        MarkerOptions()
            .position(loc)
            .draggable(false)
            .title(title)
            .anchor(0.5F, 0.5F)
            .icon(mBitmapDescriptor)
    )?.let {
      mMarkers.add(it)
    }
  }

  /**
   * Removes only the first match; a null title matches a marker added without one.
   */
  private fun removeMarker(title: String?) {
    mMarkers.firstOrNull { it.title == title }?.let {
      it.remove()
      mMarkers.remove(it)
    }
  }

  /**
   * Latitude 0.0 is treated as "no location"; the camera jumps without animation to zoom 15.
   */
  fun animateMoveToLocation(latLng: LatLng?) {
    if (latLng == null || latLng.latitude == 0.0) {
      return
    }
    val mLatLng = if (activity is RecoveryActivity) {
      // The negative offset is the reverse of the one used on camera idle, so the given point ends
      // under the centre marker; the offset is measured at the zoom in effect before the jump.
      calculateMapCenter(mMap!!, latLng, -(activity as RecoveryActivity).getCenterMarkerPoint())
    } else {
      latLng
    }
    Timber.e("${latLng.latitude} ${latLng.longitude}")
    mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 15F))
  }

  fun onShowCurrentLocation(isShouldMoveMap: Boolean = true, onSuccess: ((LatLng) -> Unit)? = null) {
    // The listener is told first; the map moves and onSuccess runs only when the ViewModel
    // delivers a location.
    listener?.onCurrentLocationFocused()
    (viewModel as MapViewModel).getMyLocation(3) { myLocation ->
      this.myLocation = myLocation
      if (isShouldMoveMap) animateMoveToLocation(this.myLocation)
      onSuccess?.invoke(myLocation)
    }
  }

  /**
   * Shifts markerPosition by the geographic distance that space pixels down from the screen centre
   * covers at the current zoom and bearing; a negative space shifts it up.
   */
  internal fun calculateMapCenter(map: GoogleMap, markerPosition: LatLng, space: Int): LatLng {
    val centerPoint = map.projection.toScreenLocation(map.cameraPosition.target)
    val newCenterLatLng = map.projection.fromScreenLocation(Point(centerPoint.x, centerPoint.y + space))
    val diff = LatLng(newCenterLatLng.latitude - map.cameraPosition.target.latitude, newCenterLatLng.longitude - map.cameraPosition.target.longitude)
    return LatLng(markerPosition.latitude + diff.latitude, markerPosition.longitude + diff.longitude)
  }

  private fun drawDashedLeg(points: ArrayList<LatLng>) {
    // A solid accent-coloured line, 6 px wide, replaces any earlier polyline.
    val polylineOptions = PolylineOptions().color(
        ContextCompat.getColor(requireContext(), R.color.colorAccent)
    ).addAll(points).width(6F)
    polyline?.remove()
    // Only routes of three or more points get a line; with exactly two, the old line is removed
    // and none is drawn.
    if (points.size > 2) {
      polyline = mMap?.addPolyline(polylineOptions)
    }
  }

  private fun zoomRoute(googleMap: GoogleMap?, lstLatLngRoute: List<LatLng>?) {
    if (googleMap == null || lstLatLngRoute.isNullOrEmpty()) return
    // Fits every route point on screen with 200 px of padding, animating the camera.
    val boundsBuilder = LatLngBounds.Builder()
    lstLatLngRoute.forEach {
      boundsBuilder.include(it)
    }
    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200))
  }

  fun setLister(listener: OnMapChangeListener) {
    this.listener = listener
  }

  /**
   * Runs one animation step; if the overlay has no marker with the current id, it removes the
   * previous id's marker and creates one, and otherwise it moves and turns the existing marker.
   */
  private fun addMarkerWithAnimation(ninjaMarker: NinjaMarkerAnimation) {
    // Failures while the fragment is detached, such as from requireActivity, are swallowed.
    runCatching {
      requireActivity().runOnUiThread {
        var marker: OverlayMarker? =
            requireView().findViewById<MarkerOverlayView>(R.id.mapMarkerOverlayView)
                ?.findMarkerById(viewModel.getCurrentMarkerNinjaId())
        if (marker == null) {
          val lastMarkerNinjaId = viewModel.getLastMarkerNinjaId()
          val lastMarker = requireView().findViewById<MarkerOverlayView>(R.id.mapMarkerOverlayView)
              ?.findMarkerById(lastMarkerNinjaId)
          requireView().findViewById<MarkerOverlayView>(R.id.mapMarkerOverlayView)?.onRemove(lastMarker)
          marker = OverlayMarker().also { store ->
            store.icon = markerIcon?.copy(markerIcon?.config, true)
            store.markerId = ninjaMarker.id
            store.latLng = ninjaMarker.latLng
            // Updates from the marker call back onMarkerUpdate, which redraws the overlay.
            store.setOnMarkerUpdate(this)
            // For the marker path animation
            val latLngAnimator = ValueAnimator().apply {
              interpolator = LinearInterpolator()
            }
            store.translateValueAnimator = latLngAnimator
            // For the marker icon rotation animation
            val markerRotationAnimator = ValueAnimator().apply {
              interpolator = LinearInterpolator()
            }
            store.rotateValueAnimator = markerRotationAnimator
            requireView().findViewById<MarkerOverlayView>(R.id.mapMarkerOverlayView)
                ?.addMarker(store, mMap!!.projection)
          }
        } else {
          if (viewModel.getCurrentMarkerNinjaId() == marker.markerId) {
            // Records this id so that a later id change can remove this marker.
            viewModel.setLastMarkerNinjaId(viewModel.getCurrentMarkerNinjaId())

            // This is the current marker coordinate
            val startLatLng = marker.latLng!!
            // This is where we want the marker to go
            val endLatLng = ninjaMarker.latLng
            // A marker that has not moved keeps its bearing.
            val heading = getBearing(startLatLng, endLatLng).let { if (it < 0f) marker.bearing else it }
            // Set the duration of the translate animation
            val translateValueAnimator = marker.translateValueAnimator!!
            // Old listeners are cleared because the same animator is reused for every step.
            translateValueAnimator.removeAllUpdateListeners()
            translateValueAnimator.addUpdateListener {
              val v = it.animatedFraction
              // Each frame places the marker at a fraction of the way from start to end and
              // redraws it.
              val lng = LatLngInterpolator.Linear().interpolate(v, startLatLng, endLatLng)
              // Change the marker's geo-coordinates
              marker.latLng = lng
              // Marker to the new geo-coordinates
              view?.findViewById<MarkerOverlayView>(R.id.mapMarkerOverlayView)
                  ?.updateMarker(marker, mMap!!.projection)
            }
            translateValueAnimator.setFloatValues(0f, 1f)
            translateValueAnimator.duration = 1000
            translateValueAnimator.start()
            // We've reached the next geo-coordinate, so draw it now
            marker.latLng = endLatLng
            // Storing the end point at once means marker.latLng already holds the target even
            // before animation frames run.
            requireView().findViewById<MarkerOverlayView>(R.id.mapMarkerOverlayView)
                ?.updateMarker(marker, mMap!!.projection)
            val currentRotation = marker.bearing
            val markerRotationAnimator = marker.rotateValueAnimator
            // Stops any turn still running from the previous step before a new one starts from the
            // current bearing.
            markerRotationAnimator.removeAllUpdateListeners()
            markerRotationAnimator.cancel()
            // Example: bearing 350 and heading 10 animate from 350 to 370 rather than back through
            // 180.
            val rotateAnim = ValueAnimator.ofFloat(currentRotation, calcMinAngle(currentRotation, heading))
            rotateAnim.addUpdateListener { valueAnimator ->
              val value = valueAnimator.animatedValue as Float
              marker.bearing = value
              marker.rotateIcon(value)
              view?.findViewById<MarkerOverlayView>(R.id.mapMarkerOverlayView)
                  ?.updateMarkerAngle(marker)
            }
            rotateAnim.duration = 200
            rotateAnim.start()
            // Kept on the marker so the next step can cancel it.
            marker.rotateValueAnimator = rotateAnim
          }
        }
      }
    }
  }

  // Heading in degrees from begin to end, -1 if it cannot be determined.
  internal fun getBearing(begin: LatLng, end: LatLng): Float {
    // Quadrants are chosen from the signs of the deltas; example: begin (0,0), end (1,1) gives
    // atan(1) = 45, and end (-1,1) gives 90 − 45 + 90 = 135.
    val lat = Math.abs(begin.latitude - end.latitude)
    val lng = Math.abs(begin.longitude - end.longitude)

    // Identical points have no direction, and the caller then keeps the marker's current bearing.
    if (lat == 0.0 && lng == 0.0) return (-1).toFloat()
    if (begin.latitude < end.latitude && begin.longitude < end.longitude)
      // With equal latitudes, lng / lat is infinite and atan gives 90, so due east gives 90 and
      // due west gives 270.
      return Math.toDegrees(Math.atan(lng / lat)).toFloat()
    else if (begin.latitude >= end.latitude && begin.longitude < end.longitude)
      return (90 - Math.toDegrees(Math.atan(lng / lat)) + 90).toFloat()
    else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude)
      return (Math.toDegrees(Math.atan(lng / lat)) + 180).toFloat()
    else if (begin.latitude < end.latitude && begin.longitude >= end.longitude)
      return (90 - Math.toDegrees(Math.atan(lng / lat)) + 270).toFloat()
    return (-1).toFloat()
  }

  internal fun calcMinAngle(markerCurrentRotation: Float, markerNextRotation: Float): Float {
    // Example: current 10, next 350 differ by 340, so it returns 350 − 360 = −10; angles are not
    // folded back into 0–360.
    if (Math.abs(markerNextRotation - markerCurrentRotation) > STRAIGHT_ANGLE) {
      // turn the shorter way round
      return if (markerNextRotation > markerCurrentRotation) markerNextRotation - FULL_ROTATION
      else markerNextRotation + FULL_ROTATION
    }

    return markerNextRotation
  }

  override fun onMarkerUpdate() {
    // Called by OverlayMarker when it changes, so the overlay redraws.
    view?.findViewById<MarkerOverlayView?>(R.id.mapMarkerOverlayView)?.invalidate()
  }

  override fun onPause() {
    super.onPause()
    // Stopping the Repeat here ends the animation steps while the fragment is not shown.
    repeat?.stopUpdates()
    view?.findViewById<MapView?>(R.id.fragment_map)?.onPause()
  }

  override fun onDestroyView() {
    // Runs before super so that view still returns the MapView to destroy.
    locationManager?.disconnect()
    view?.findViewById<MapView?>(R.id.fragment_map)?.onDestroy()
    super.onDestroyView()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    view?.findViewById<MapView?>(R.id.fragment_map)?.onLowMemory()
  }
}
