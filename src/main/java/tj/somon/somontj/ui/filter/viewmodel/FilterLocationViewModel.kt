/*
 * Drives the location step of the ad filter. It turns map, search and touch events into
 * FilterLocationState updates and keeps the filter's geographic part in step with the
 * LocationMode. That part is a circle area, a city or district list, or a drawn polygon.
 * handleEvent is the entry point, and most branches push a copied uiState and then call
 * requestData, which cancels earlier jobs and restarts the place-name lookup and the ad count.
 * Some branches re-enter handleEvent, and those that build a circle at the camera need
 * lastCameraPoint from a prior CameraChangedEvent.
 */
package tj.somon.somontj.ui.filter.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfTransformation
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.copy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.maps.android.PolyUtil
import com.syverix.bazaraki.R
import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager
import com.syverix.core.push
import com.syverix.core.uiState
import com.syverix.domain.LocationFilter
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationService
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.aldenex.ResourcesProvider
import com.aldenex.base.SimpleViewModelFactory
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.extension.toBuilder
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.extension.toMapbox
import tj.somon.somontj.extension.distanceTo
import tj.somon.somontj.model.LocationRadius
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.retrofit.response.MapPolygon
import tj.somon.somontj.ui.filter.FilterLocationEvent
import tj.somon.somontj.ui.filter.FilterLocationState
import tj.somon.somontj.ui.filter.toLatLng
import tj.somon.somontj.ui.filter.toMapBox
import tj.somon.somontj.ui.filter.helper.DrawAreaHelper
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.NestedScrollSupportMapFragment
import tj.somon.somontj.ui.listing.PathDrawer

/**
 * Функция рассчета координат окружности
 * @param center - центр окружности
 * @param radius - радиус окружности в метрах
 */
fun cameraPoints(center: com.mapbox.geojson.Point, radius: Int): List<com.mapbox.geojson.Point> {
    // Approximates the circle with 8 steps and returns the polygon's outer ring, which callers
    // store as cameraPoints.
    return TurfTransformation.circle(center, radius.toDouble(), 8, TurfConstants.UNIT_METERS).coordinates().first()
}

/**
 * GeoJSON points take longitude first, unlike the LatLng built below.
 */
private fun com.mapbox.common.location.Location.toMapbox() =
    com.mapbox.geojson.Point.fromLngLat(this.longitude, this.latitude)

private fun com.mapbox.common.location.Location.toLatLng() =
    LatLng(this.latitude, this.longitude)

class FilterLocationViewModel(
    private val adsInteractor: AdsInteractor,
    private val cityInteractor: CityInteractor,
    private var settingsRepository: SettingsRepository,
    private val resources: ResourcesProvider,
    override val uiStateM: UIStateManager<FilterLocationState>,
    private val prefManager: PrefManager,
    private val dispatchers: DispatcherProvider,
) : ViewModel(), WithUIStateManager<FilterLocationState> {

    interface Factory : SimpleViewModelFactory<FilterLocationViewModel>

    // Non-null only during a drawing session: set in startDrawArea and cleared once a polygon is
    // accepted.
    var drawAreaHelper: DrawAreaHelper? = null

    private var geoPointJob: Job? = null
    // The radius-change and ResetPolygon branches dereference this with !!, so a camera event must
    // arrive before them.
    private var lastCameraPoint: Point? = null
    // Set only by MyLocationClicked; until then MyLocationEvent does nothing because of the safe
    // call.
    private var locationProvider: DeviceLocationProvider? = null
    // Makes MapLoaded run once and keeps BoundingBoxChanged from recentering before the map has
    // loaded.
    private var mapLoaded = false
    // Circle radius in meters, replaced by the server's default radius in init when settings
    // provide one.
    var defaultRadius = 50000

    private val locationService: LocationService by lazy {
        LocationServiceFactory.getOrCreate()
    }

    private val request = LocationProviderRequest.Builder()
        .interval(
            IntervalSettings.Builder()
                .interval(0)
                .minimumInterval(0)
                .maximumInterval(0)
                .build(),
        )
        .displacement(0f)
        .accuracy(AccuracyLevel.HIGHEST)
        .build()

    var lastPointName: String = ""

    private var countJob: Job? = null
    val inputBox = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val radiusList = MutableLiveData<List<LocationRadius>>()
    // A radius of -1, the RadiusData default, means no radius is chosen yet; CirceAreaCenterEvent
    // checks for it.
    val radiusData = MutableLiveData(RadiusData())

    val isKeyboardOpen = MutableLiveData(false)

    init {
        // Settings load on the io dispatcher; radiusList and defaultRadius are filled from there,
        // while the default position is pushed on the main dispatcher.
        launch(dispatchers.io) {
            settingsRepository.apiSettings().locationSettings?.let { locationSettings ->
                radiusList.postValue(locationSettings.radiuses ?: emptyList())
                locationSettings.defaultRadius?.size?.let { defaultRadius = it }

                locationSettings.center?.let { center ->
                    withContext(Dispatchers.Main) {
                        push(uiState.copy(defaultPosition = center))
                    }
                }
            }
        }
    }

    fun needDrawHint() = prefManager.needDrawHint()
    fun closeDrawHint() = prefManager.setDrawHint(false)

    val allCountryText: String by lazy {
        resources.getString(R.string.all_country, resources.getString(R.string.country))
    }

    fun handleEvent(event: FilterLocationEvent) {
        when (event) {
            // Clears all geo filtering, resets the radius to -1 and, if a default position is
            // known, targets its circle.
            FilterLocationEvent.AllCountryEvent -> {
                radiusData.value = RadiusData()
                push(
                    uiState.copy(
                        filter = uiState.filter.toBuilder().clearGeo().build(),
                        locationMode = LocationMode.ALL_COUNTRY,
                        cameraPoints = uiState.defaultPosition?.let { cameraPoints(it.toMapbox(), it.radius) },
                    ),
                )
                requestData()
            }

            FilterLocationEvent.MyLocationEvent -> {
                // A null last location ends the handler with no state change.
                locationProvider?.getLastLocation { point ->
                    if (point == null) return@getLastLocation
                    radiusData.value = RadiusData(defaultRadius)
                    val areaFilter = LocationArea(
                        radius = defaultRadius,
                        latitude = point.latitude,
                        longitude = point.longitude,
                    )
                    push(
                        uiState.copy(
                            location = point,
                            cameraPoints = cameraPoints(point.toMapbox(), defaultRadius),
                            filter = uiState.filter.toBuilder().withLocation(areaFilter).build(),
                            locationMode = LocationMode.CIRCLE_AREA,
                        ),
                    )
                    requestData()
                }
            }

            is FilterLocationEvent.CirceAreaRadiusEvent -> {
                // needCameraMove is false because the circle stays where the camera is and only
                // its size changes.
                if (radiusData.value?.radius != event.radius) {
                    radiusData.value = RadiusData(event.radius, false)
                }
                // When the radius equals the filter's current radius, the filter is not rebuilt
                // and no new request starts.
                if (uiState.filter.location == null ||
                    event.radius != uiState.filter.location?.radius
                ) {

                    val circleAreaFilter = LocationArea(
                        radius = event.radius,
                        latitude = lastCameraPoint!!.latitude(),
                        longitude = lastCameraPoint!!.longitude(),
                    )
                    push(
                        uiState.copy(
                            locationMode = LocationMode.CIRCLE_AREA,
                            cameraPoints = cameraPoints(lastCameraPoint!!, event.radius),
                            filter = uiState.filter.toBuilder().withLocation(circleAreaFilter).build(),
                        ),
                    )
                    requestData()
                }
            }

            is FilterLocationEvent.CirceAreaCenterEvent -> {
                // Example with defaultRadius 50000: a radius of -1 in ALL_COUNTRY mode uses the
                // default position's radius, or 50000 if there is none. A radius of -1 in any
                // other mode uses 50000. Otherwise the chosen radius, say 5000, is kept.
                // radiusData.value must be non-null here.
                val radius = if (radiusData.value?.radius == -1 && uiState.locationMode == LocationMode.ALL_COUNTRY) {
                    uiState.defaultPosition?.radius
                        ?: defaultRadius
                } else if (radiusData.value?.radius == -1) {
                    defaultRadius
                } else {
                    radiusData.value!!.radius
                }
                push(
                    uiState.copy(
                        locationMode = LocationMode.CIRCLE_AREA,
                        filter = uiState.filter.toBuilder().withLocation(
                            LocationArea(
                                latitude = event.center.latitude(),
                                longitude = event.center.longitude(),
                                radius = radius,
                            ),
                        ).build(),
                        cameraPoints = cameraPoints(event.center, radius),
                    ),
                )
                radiusData.value = RadiusData(radius)
                requestData()
            }

            is FilterLocationEvent.CityEvent -> {
                // Top-level cities filter by the location table and zoom to level 10 on the city
                // center; other cities become a 5000 m circle around their center.
                if (event.city.isFirstLevel) {
                    radiusData.value = RadiusData()
                    push(
                        uiState.copy(
                            locationMode = LocationMode.CITY,
                            filter = uiState.filter.toBuilder().withLocationFilter(
                                LocationFilterTable().apply { add(event.city) },
                            ).build(),
                            cameraOptions = CameraOptions.Builder()
                                .center(event.center.toMapBox())
                                .zoom(10.0)
                                .build(),
                        ),
                    )
                    requestData()
                } else {
                    // Set before re-entering so the nested CirceAreaCenterEvent takes its last
                    // branch and uses 5000.
                    radiusData.value = RadiusData(5000, false)
                    handleEvent(FilterLocationEvent.CirceAreaCenterEvent(requireNotNull(event.center.toMapBox())))
                }
            }

            is FilterLocationEvent.DistEvent -> {
                // A district becomes a single final LocationFilter of level 1; a missing slug or
                // name is stored as an empty string.
                radiusData.value = RadiusData()
                push(
                    uiState.copy(
                        locationMode = LocationMode.CITY,
                        filter = uiState.filter.toBuilder().withLocationFilter(
                            LocationFilterTable().apply {
                                add(
                                    LocationFilter(
                                        id = event.district.id.toLong(),
                                        slug = event.district.slug ?: "",
                                        name = event.district.name ?: "",
                                        isFinal = true,
                                        displayName = event.district.name ?: "",
                                        level = 1,
                                    ),
                                )
                            },
                        ).build(),
                        cameraOptions = CameraOptions.Builder()
                            .center(event.center.toMapBox())
                            .zoom(10.0)
                            .build(),
                    ),
                )
                requestData()
            }

            is FilterLocationEvent.BoundingBoxChanged -> {
                // Only a loaded, settled map outside drawing mode recenters the circle, and only
                // when the camera itself changed.
                if (mapLoaded && !uiState.isInMove() && uiState.locationMode != LocationMode.DRAW_AREA) {
                    if (event.isCameraChanged) {
                        handleEvent(FilterLocationEvent.CirceAreaCenterEvent(event.bounds.center()))
                    }
                }
                // Pending camera targets are consumed once the bounds are reported
                push(uiState.copy(cameraOptions = null, cameraPoints = null))
            }

            FilterLocationEvent.MapLoaded -> {
                if (mapLoaded) {
                    return
                }
                mapLoaded = true

                // Restores the saved mode with city list first, then polygon, then circle; later
                // branches fall back to saved prefs, device location and default position.
                val saved: LocationMode? = when {
                    uiState.filter.locationFilter?.isNotEmpty() == true -> LocationMode.CITY
                    uiState.filter.mapPolygon != null -> LocationMode.DRAW_AREA
                    uiState.filter.location != null -> LocationMode.CIRCLE_AREA
                    else -> null
                }

                if (saved == LocationMode.CIRCLE_AREA) {
                    radiusData.value = RadiusData(uiState.filter.location!!.radius, false)
                    push(
                        uiState.copy(
                            locationMode = LocationMode.CIRCLE_AREA,
                            cameraPoints = cameraPoints(
                                uiState.filter.location!!.toMapbox(),
                                uiState.filter.location!!.radius,
                            ),
                        ),
                    )
                } else if (saved == LocationMode.CITY) {
                    // Only the first selected location is restored, and it must have coordinates.
                    val city = uiState.filter.locationFilter!!.selectedLocationFilters.first()
                    handleEvent(FilterLocationEvent.CityEvent(city, city.coordinates!!.toLatLng()))
                    lastPointName = city.name
                    inputBox.postValue(city.name)
                } else if (saved == LocationMode.DRAW_AREA) {
                    // The polygon is stored as an encoded polyline string and is decoded back to
                    // map points for the camera.
                    val points = PolyUtil.decode(uiState.filter.mapPolygon!!.polygon).map { it.toMapBox() }
                    push(uiState.copy(locationMode = LocationMode.DRAW_AREA, cameraPoints = points))
                } else if (prefManager.hasLastFilterLocation()) {
                    val point = prefManager.getLastFilterCenter()
                    val radius = prefManager.getLastFilterRadius(defaultRadius)
                    radiusData.postValue(RadiusData(radius, false))
                    push(
                        uiState.copy(
                            locationMode = LocationMode.CIRCLE_AREA,
                            cameraPoints = cameraPoints(point.toMapBox(), radius),
                        ),
                    )
                } else if (uiState.location != null) {
                    handleEvent(FilterLocationEvent.MyLocationEvent)
                } else if (uiState.defaultPosition != null) {
                    // When this runs on the main thread, AllCountryEvent's synchronous reset to
                    // RadiusData() happens first and this posted value lands afterward, so it is
                    // the value that remains.
                    radiusData.postValue(RadiusData(uiState.defaultPosition!!.radius, false))
                    handleEvent(FilterLocationEvent.AllCountryEvent)
                }

                // Runs after every branch; branches that already called requestData are
                // superseded, since this call cancels their jobs.
                requestData()
            }

            is FilterLocationEvent.CameraChangedEvent -> {
                isKeyboardOpen.value = false
                lastCameraPoint = event.changed.cameraState.center

                // The circle's center follows the camera only while the state reports a move and a
                // circle filter exists.
                if (uiState.filter.location == null || lastCameraPoint == null || !uiState.isInMove()) return
                push(
                    uiState.copy(
                        filter = uiState.filter.toBuilder().withLocation(
                            uiState.filter.location!!.copy(
                                lastCameraPoint!!.latitude(),
                                lastCameraPoint!!.longitude(),
                            ),
                        ).build(),
                    ),
                )
            }

            is FilterLocationEvent.MapTypeClicked -> {
                push(uiState.copy(mapStyle = event.newStyle))
            }

            FilterLocationEvent.MyLocationClicked -> {
                // The provider is requested on click; if it is not obtained, nothing happens.
                val providerResult = locationService.getDeviceLocationProvider(request)
                if (providerResult.isValue) {
                    locationProvider = providerResult.value
                    // Stores the fetched location, which may be null, and then MyLocationEvent
                    // queries the provider again to build the circle.
                    locationProvider?.getLastLocation { point ->
                        push(uiState.copy(location = point))
                        handleEvent(FilterLocationEvent.MyLocationEvent)
                    }
                }
            }

            is FilterLocationEvent.PolygonConvertion -> {
                // The drawn points are saved in the filter as an encoded polyline and kept as
                // camera targets; drawPathToMap is cleared because it has been consumed.
                push(
                    uiState.copy(
                        filter = uiState.filter.toBuilder().withMapPolygon(
                            MapPolygon(PolyUtil.encode(event.points.map { it.toLatLng() })),
                        ).build(),
                        cameraPoints = event.points,
                        drawPathToMap = null,
                    ),
                )
                requestData()
            }

            FilterLocationEvent.ResetPolygon -> {
                // The first radius option is used if one exists; otherwise the current radiusData
                // is kept. lastCameraPoint and radiusData.value must both be non-null.
                radiusList.value?.firstOrNull()?.size?.let {
                    radiusData.value = RadiusData(it, false)
                }
                push(
                    uiState.copy(
                        locationMode = LocationMode.CIRCLE_AREA,
                        cameraOptions = null,
                        cameraPoints = null,
                        filter = uiState.filter.toBuilder().withLocation(
                            LocationArea(
                                latitude = lastCameraPoint!!.latitude(),
                                longitude = lastCameraPoint!!.longitude(),
                                radius = radiusData.value!!.radius,
                            ),
                        ).build(),
                    ),
                )
                requestData()
            }
        }
    }

    fun requestData() {
        // Cancelling first ensures only the latest state updates the text box and the count.
        geoPointJob?.cancel()
        countJob?.cancel()

        val mode = uiState.locationMode
        when (mode) {
            LocationMode.CIRCLE_AREA -> {
                val location = uiState.filter.location
                if (location != null) {
                    val distance = uiState.defaultPosition?.toLatLng()?.distanceTo(location.toLatLng())
                    // A circle matching the default position, with center under 10 apart and the
                    // same radius, is labeled as the whole country. A circle of defaultRadius
                    // within 20 of the device location is labeled as my location; with no device
                    // location, 21 fails that test.
                    if (distance != null && distance < 10 && (uiState.defaultPosition?.radius ?: -1) == location.radius) {
                        lastPointName = allCountryText
                        inputBox.postValue(allCountryText)
                    } else if (location.radius == defaultRadius &&
                        (uiState.location?.toLatLng()?.distanceTo(location.toLatLng()) ?: 21f) < 20
                    ) {
                        lastPointName = resources.getString(R.string.my_locaction)
                        inputBox.postValue(resources.getString(R.string.my_locaction))
                    } else {
                        // The box is blanked during the lookup; the one-second delay lets a newer
                        // call cancel this job before it queries.
                        inputBox.postValue("")

                        geoPointJob = launch(dispatchers.io) {
                            delay(1000)
                            val s = cityInteractor.gPointName(location.toLatLng())
                            // Names are joined with commas; a null or empty result falls back to
                            // the custom-location text.
                            val name = s.orEmpty().joinToString { it.name }
                            lastPointName = name.ifEmpty { resources.getString(R.string.custom_location) }
                            inputBox.postValue(lastPointName)
                        }
                    }
                }
            }

            LocationMode.DRAW_AREA -> {
                inputBox.postValue(resources.getString(R.string.filter_location_drawn_area))
            }

            LocationMode.ALL_COUNTRY -> {
                inputBox.postValue(allCountryText)
            }

            else -> {}
        }

        countJob = launch(
            context = dispatchers.io,
            onError = { onCountError(it) },
        ) {
            // A single space is shown while the count is pending; errors go to onCountError.
            description.postValue(" ")
            delay(1000)
            val count = adsInteractor.advCount(uiState.filter)
            description.postValue(
                resources.resources().getQuantityString(R.plurals.adsCount, count, ListingFragment.adsCountFormat.format(count)),
            )
        }
    }

    // Drops the polygon from the filter and, in drawing mode, starts a new drawing session.
    private fun onCountError(e: Throwable) {
        push(
            uiState.copy(
                filter = uiState.filter.toBuilder().withMapPolygon(null).build(),
            ),
        )
        if (uiState.locationMode == LocationMode.DRAW_AREA) {
            startDrawArea()
        }
    }

    // Each session builds a new DrawAreaHelper whose PathDrawer mirrors draw state into uiState;
    // entering the mode also clears every geo filter.
    fun startDrawArea() {
        drawAreaHelper = DrawAreaHelper(
            pathDrawer = object : PathDrawer {
                private var drawEnabled = false

                // No-op, so the helper's own registration and its detach in destroy have no effect
                // on this drawer.
                override fun setListener(listener: NestedScrollSupportMapFragment.OnTouchListener?) {
                }

                override fun setDrawEnabled(value: Boolean) {
                    drawEnabled = value
                    push(uiState.copy(drawEnabled = value))
                }

                override fun setPath(path: Path?) {
                    // A copy is pushed because the helper keeps mutating one Path instance across
                    // moves.
                    push(uiState.copy(drawPath = path?.copy()))
                }
            },
            showPolygon = {
                if (it.isNotEmpty()) {
                    // A valid polygon is handed to the map through state, and the session ends.
                    push(uiState.copy(drawPathToMap = it))
                    drawAreaHelper?.destroy()
                    drawAreaHelper = null
                } else {
                    // An empty result, from too few points or a timeout, starts a fresh session so
                    // the user can draw again.
                    drawAreaHelper?.destroy()
                    startDrawArea()
                }
            },
        )
        push(
            uiState.copy(
                locationMode = LocationMode.DRAW_AREA,
                filter = uiState.filter.toBuilder().clearGeo().build(),
            ),
        )
    }

}
