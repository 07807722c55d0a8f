/*
 * Shows listing ads as price-labelled markers on a Google map and reports the area the user
 * settles on back to the listing host. Ad data arrives through show(); if the map is not ready
 * yet, the work is parked in Runnables that onMapReady replays. Each camera idle feeds the visible
 * bounds into a subject that is recreated in onStart and disposed in onStop, and that subject
 * forwards only the last bounds after a one-second pause. Markers and ads are tied through a
 * bidirectional key-to-marker map, and each marker's tag holds its ad's index, so selection,
 * camera state and bottom-sheet lookups all resolve through these two links.
 */
package tj.somon.somontj.ui.listing

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.util.ObjectsCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.google.maps.android.ui.IconGenerator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber
import tj.somon.somontj.R
import tj.somon.somontj.databinding.AdMapFragmentBinding
import tj.somon.somontj.databinding.LayoutMapMarkerBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.base.AdChanges

class MapListingFragment : BaseListingFragment(),
    OnMapReadyCallback,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMarkerClickListener {

    /**
     * Set only in onMapReady; null means the map is not ready, and both show() and
     * moveCameraToInitialPosition treat that as a signal to defer their work.
     */
    private var mMap: GoogleMap? = null
    private var ads: List<LiteAd> = ArrayList()

    /**
     * Links each ad's internalKey to its marker in both directions: displayAsSelected uses key to
     * marker, and setSelectedMarker uses marker to key. If two ads share a key, the later put
     * replaces the earlier marker here, although both stay drawn.
     */
    private val mMarkerMap: BiMap<String, Marker> = HashBiMap.create()
    /**
     * Survives marker rebuilds in showMapData, so a selection made before new data arrives is
     * highlighted again on the new marker that has the same key.
     */
    private var mSelectedAdKey: String? = null

    private var mPermissionRequest = false

    private var mBehaviorSubject: BehaviorSubject<LatLngBounds>? = null
    /**
     * Set just before restoreState moves the camera, so that the idle event caused by that move is
     * not reported as a user-chosen area; onCameraIdle clears it after each idle.
     */
    private val mIgnoreMapIdleEvent = AtomicBoolean(false)

    /**
     * Holds only the latest data pushed before the map was ready, because each early show() call
     * overwrites it.
     */
    private var mPendingMapUpdate: Runnable? = null

    private var mPendingInitialPositionMove: Runnable? = null

    private var mSubscribe1: Disposable? = null

    var binding: AdMapFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return AdMapFragmentBinding.inflate(inflater).apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.map) as NestedScrollSupportMapFragment?)?.run {
            setListener(object : NestedScrollSupportMapFragment.OnTouchListener {
                override fun onTouch() {
                    listingCallback?.disableScroll()
                }
            })
            changeLocationButtonPosition(this.view)
            getMapAsync(this@MapListingFragment)
        }
    }

    private fun changeLocationButtonPosition(mapView: View?) {
        // The views are looked up by numeric id. Nothing changes unless the first view exists; the
        // second view is then searched in that view's parent.
        if (mapView?.findViewById<View?>(Integer.parseInt("1")) != null) {
            // Get the button view
            val locationButton = (mapView.findViewById<View>(Integer.parseInt("1")).parent as View).findViewById<View>(
                Integer.parseInt("2"),
            )
            // and next place it, on bottom right (as Google Maps app)
            val layoutParams = locationButton.layoutParams as RelativeLayout.LayoutParams
            // position on right bottom
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // The margins are raw pixels, 30 on the left and 30 on the bottom, and are not scaled
            // by screen density.
            layoutParams.setMargins(30, 0, 0, 30)
        }
    }

    override fun onStart() {
        super.onStart()

        val subject = BehaviorSubject.create<LatLngBounds>()
        mBehaviorSubject = subject
        // Debounce keeps only the last bounds of a burst: idles at 0 ms and 600 ms produce a
        // single callback, with the second bounds, at about 1600 ms.
        mSubscribe1 = subject
            .subscribeOn(Schedulers.io())
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listingCallback?.onCameraIdle(it) }, { Timber.e(it) })
    }

    override fun onStop() {
        // A new subject and subscription are built on every start, so both are torn down here, so
        // that a stopped fragment sends no idle callbacks.
        mBehaviorSubject?.onComplete()
        mBehaviorSubject = null
        mSubscribe1?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCameraMove() {
    }

    override fun onCameraIdle() {
        Timber.v("onCameraIdle (skip=%s)", mIgnoreMapIdleEvent.get())
        if (!mIgnoreMapIdleEvent.get()) {
            // The idle listener is registered only in onMapReady, after mMap has been assigned.
            val map = mMap!!
            val bounds = map.projection.visibleRegion.latLngBounds
            mBehaviorSubject?.onNext(bounds)
        }
        // This is reset on every idle, so at most one idle after a restore is swallowed.
        mIgnoreMapIdleEvent.set(false)
    }

    override fun show(
        aAdChanges: AdChanges,
        aViewState: ListingViewState?,
        aTimeZone: String?,
        aAdCategory: Category?,
    ) {
        super.show(aAdChanges, aViewState, aTimeZone, aAdCategory)
        // A map update made before the map is ready is deferred rather than dropped; onMapReady
        // replays it.
        if (mMap == null) {
            mPendingMapUpdate = Runnable { showMapData(aAdChanges, aViewState, aTimeZone) }
        } else {
            showMapData(aAdChanges, aViewState, aTimeZone)
        }
    }

    override fun saveState(aViewState: ListingViewState) {
        Timber.v("saveState")
        val googleMap = mMap
        if (googleMap != null) {
            // Camera target and zoom are written only when the map exists and no permission
            // request is flagged; otherwise the view state keeps its previous values.
            if (!mPermissionRequest) {
                val cameraPosition = googleMap.cameraPosition
                aViewState.mapCameraPosition = cameraPosition.target
                aViewState.mapCameraZoom = cameraPosition.zoom
            }
        }
    }

    override fun restoreState(aViewState: ListingViewState?) {
        Timber.v("restoreState state=%s", aViewState)
        if (aViewState != null) {
            val selectedAdInternalKey = aViewState.selectedAdKey
            // A missing key, or no marker for that key, leaves the current selection unchanged.
            mMarkerMap.get(selectedAdInternalKey)?.let(this::setSelectedMarker)

            val map = mMap
            if (map != null) {
                val cameraPosition = aViewState.mapCameraPosition
                val cameraZoom = aViewState.mapCameraZoom
                if (cameraZoom != null && cameraPosition != null) {
                    // The flag must be set before moveCamera, because the idle event it triggers
                    // reads the flag.
                    mIgnoreMapIdleEvent.set(true)
                    val update = newLatLngZoom(cameraPosition, cameraZoom)
                    map.moveCamera(update)
                }
            } else {
                Timber.v("restoreState: map is not ready -> no zoom/position can be restored")
            }
        }
    }

    override fun showLoadingProgress() {
        super.showLoadingProgress()
        binding?.progressBar?.setVisibility(View.VISIBLE)
    }

    override fun hideLoadingProgress(showClearFilter: Boolean, hasError: Boolean) {
        binding?.progressBar?.setVisibility(View.GONE)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        Timber.v("onMarkerClick: %s", marker.tag)
        setSelectedMarker(marker)

        /**
         * ad не существует
         * при использовании фильтра количество и список объявлений изменяется
         * в отличии от marker.getTag()
         */
        if (ads.size > marker.tag as Int) {
            MapAdvertBottomSheetFragment.newInstance(ads[marker.tag as Int])
                .apply { listingCallback = this@MapListingFragment.listingCallback }
                .show(childFragmentManager)
        }
        // Returning true suppresses the map's default marker click behaviour, so the bottom sheet
        // is the only reaction.
        return true
    }

    override fun onMapReady(aGoogleMap: GoogleMap) {
        Timber.v("onMapReady")
        mMap = aGoogleMap
        aGoogleMap.apply {
            with(getUiSettings()) {
                isZoomControlsEnabled = true
                isRotateGesturesEnabled = false
                isCompassEnabled = true
                isMyLocationButtonEnabled = true
            }

            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) {
                mMap?.isMyLocationEnabled = true
            }

            // The map is ready at this point, so the camera moves at once rather than being
            // deferred.
            moveCameraToInitialPosition(null)
            isBuildingsEnabled = true
            setOnCameraMoveListener(this@MapListingFragment)
            setOnCameraIdleListener(this@MapListingFragment)
            setOnMarkerClickListener(this@MapListingFragment)
            setOnMyLocationButtonClickListener {
                showLocationSettingDialog()
                // Returning false lets the map also run its default re-centring on the user's
                // location after the settings check starts.
                false
            }
        }

        // The deferred camera move runs before the deferred data update, so any camera state
        // restored by showMapData wins over the default centre.
        mPendingInitialPositionMove?.run {
            this.run()
            mPendingInitialPositionMove = null
        }
        mPendingMapUpdate?.run {
            this.run()
            mPendingMapUpdate = null
        }
    }

    private fun showLocationSettingDialog() {

        val locationRequest = LocationRequest.create()
        locationRequest.apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // The request asks for high accuracy, with updates every 30 s and none faster than
            // every 5 s; it is used only to check whether the device settings satisfy it.
            interval = TimeUnit.SECONDS.toMillis(30)
            fastestInterval = TimeUnit.SECONDS.toMillis(5)
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        val activity = activity
        if (activity != null) {
            val task = LocationServices
                .getSettingsClient(activity)
                .checkLocationSettings(builder.build())
            // Only resolvable failures show the system dialog; other failures are ignored. The
            // dialog's outcome comes back through onActivityResult with REQUEST_CHECK_SETTINGS.
            task.addOnFailureListener(activity) { e ->
                if (e is ResolvableApiException) {
                    // Location settings are not satisfied. But could be fixed by showing the
                    // user a dialog.
                    try {
                        e.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                    } catch (e1: IntentSender.SendIntentException) {
                        Timber.e(e1)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // After the settings dialog closes, whatever its result, the camera goes back to the
            // default country centre.
            REQUEST_CHECK_SETTINGS -> moveCameraToInitialPosition(null)
        }
    }

    private fun showMapData(aItems: AdChanges, aViewState: ListingViewState?, aTimeZone: String?) {
        Timber.v("showMapData (hasState=%s)", aViewState != null)
        // Clearing removes every marker from the map, so addMarkersOnMap must rebuild them all and
        // reset mMarkerMap.
        mMap?.clear()

        ads = aItems.mAds
        addMarkersOnMap(ads, aViewState)
        restoreState(aViewState)

        // With a view state, restoreState has already applied its own selection; without one, the
        // key kept in memory is shown again.
        if (aViewState == null && mSelectedAdKey != null) {
            mMarkerMap[mSelectedAdKey]?.let(this::displayAsSelected)
        }
    }

    private fun setSelectedMarker(aMarker: Marker) {
        Timber.v("setSelectedMarker: %s", aMarker.tag)
        displayAsSelected(aMarker)
        mSelectedAdKey = mMarkerMap.inverse()[aMarker]
    }

    private fun displayAsSelected(aMarker: Marker?) {
        Timber.v("displayAsSelected: %s", aMarker?.tag)

        // forget a previously "selected" item
        mMarkerMap.entries.find { it.value.zIndex == 1f }?.run {
            this.value.zIndex = 0f
            val storedAd = ads.find { ad -> ad.internalKey == this.key }
            storedAd?.let {
                val icon = markerIcon(it, isSelected = false)
                this.value.setIcon(fromBitmap(icon))
            }
        }

        // mark item as selected and drawn over others map items
        val currentlySelectedAdKey = mMarkerMap.inverse()[aMarker]
        currentlySelectedAdKey?.let {
            val storedAd = ads.find { ad -> ad.internalKey == it }
            storedAd?.run {
                val bitmap = markerIcon(this, isSelected = true)
                aMarker?.setIcon(fromBitmap(bitmap))
            }
        }
        // The raised zIndex draws the marker above the others and also marks it for the next
        // reset.
        aMarker?.zIndex = 1f
    }

    private fun addMarkersOnMap(aLiteAds: List<LiteAd>, aViewState: ListingViewState?) {
        mMarkerMap.clear()

        val selectedAdInternalKey = aViewState?.selectedAdKey
        // The loop index, not a counter of placed markers, becomes the tag. For ads [A without
        // coordinates, B], B's marker gets tag 1, which matches ads[1] in onMarkerClick.
        for (index in aLiteAds.indices) {
            val ad = aLiteAds[index]

            val key = ad.internalKey
            val coordinates = ad.coordinates ?: continue

            val position = LatLng(coordinates.latitude, coordinates.longitude)
            val marker = MarkerOptions()
                .position(position)
                .visible(true)

            val selected = ObjectsCompat.equals(selectedAdInternalKey, key)
            if (aViewState == null) {
                marker.zIndex(0f)
            } else {
                marker.zIndex(if (selected) 1f else 0f)
            }

            marker.icon(fromBitmap(markerIcon(ad, selected)))

            val addedMarker = mMap?.addMarker(marker)
            if (addedMarker != null) {
                addedMarker.tag = index
                // A marker is recorded only if the map accepted it; while mMap is null, nothing is
                // added or recorded.
                mMarkerMap[key] = addedMarker
            }
        }
    }

    private fun markerIcon(
        ad: LiteAd,
        isSelected: Boolean,
    ): Bitmap {
        // A fresh layout is inflated for every call, so selected and unselected icons never share
        // view state.
        val root =
            LayoutMapMarkerBinding.inflate(LayoutInflater.from(requireContext()))
        root.root.isSelected = isSelected
        root.text.text = ad.priceShort

        val iconGen = IconGenerator(requireContext()).apply {
            setContentView(root.root)
            setBackground(null)
        }
        // With the background removed, the bitmap contains only the inflated layout showing the
        // ad's short price.
        return iconGen.makeIcon()
    }

    private fun moveCameraToInitialPosition(aCoordinates: LatLng?) {
        // Without coordinates, the centre is read from two float dimension resources, which are
        // resolved through TypedValue because they are not integer sizes.
        val ct = aCoordinates ?: run {
            val latLng = TypedValue()
            resources.getValue(R.dimen.country_center_lat, latLng, true)
            val latitude: Double = latLng.float.toDouble()
            resources.getValue(R.dimen.country_center_lng, latLng, true)
            val longitude: Double = latLng.float.toDouble()
            LatLng(latitude, longitude)
        }
        val update = newLatLngZoom(
            ct,
            resources.getInteger(R.integer.default_zoom).toFloat(),
        )
        // If the map is not ready, the move is stored and run by onMapReady; a later call
        // overwrites an earlier one.
        mMap?.moveCamera(update) ?: run {
            mPendingInitialPositionMove = Runnable {
                mMap!!.moveCamera(update)
            }
        }
    }

    companion object {
        /**
         * This request code identifies the location-settings dialog result in onActivityResult.
         */
        private const val REQUEST_CHECK_SETTINGS = 789

        fun newInstance(): MapListingFragment {
            // The fragment takes no arguments, so the bundle stays empty.
            val args = Bundle()

            val fragment = MapListingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
