/*
 * Turns point-picker screen events into state updates and one-off effects. processUIEvent sends
 * each event to a helper, and helpers that change view state go through updateUiState.
 * updateUiState stores the new state in uiState and pushes it to the UI, so each later copy builds
 * on the last state sent. The camera's idle position is kept apart in currentIdleLocation and
 * leaves the view model only when saving. A zoom request with needZoom set also asks the Mapbox
 * device location provider for the last known location, which is then folded into uiState.
 */
package tj.somon.somontj.ui.geopoint.viewmodel

import android.annotation.SuppressLint
import android.util.Log

import com.google.android.gms.maps.model.LatLng
import com.syverix.presentation.newbuilding.map.util.toPoint
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationProvider
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.geojson.Point
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory

import tj.somon.somontj.ui.geopoint.GeoPointEvent
import tj.somon.somontj.ui.geopoint.GeoPointState
import tj.somon.somontj.ui.geopoint.util.GeoPointArgs

class GeoPointViewModel(val args: GeoPointArgs) :
    BaseViewModel<GeoPointEvent, GeoPointState>() {

    /**
     * Starts at the default coordinates, so saving before any idle update returns them. Each
     * UpdateIdleLocation event replaces it.
     */
    var currentIdleLocation: LatLng = args.defaultCoordinates
    /**
     * Mirror of the last state sent to the UI. Writing it outside updateUiState would make later
     * copies drift from what the UI shows.
     */
    var uiState = GeoPointState.UiState()

    init {
        // Runs after both property initializers above it, so uiState and args are ready when
        // initArgs copies from them.
        initArgs()
    }

    override fun processUIEvent(event: GeoPointEvent) {
        when (event) {
            is GeoPointEvent.SelectionModeChanged -> {
                updateUiState(uiState.copy(isEnabledSelection = event.isSelectEnabled))
            }

            is GeoPointEvent.UpdateIdleLocation -> {
                updateIdleLocation(event.point)
            }

            is GeoPointEvent.ZoomChanged -> {
                handleZoomChanged(event.needZoom)
            }

            GeoPointEvent.OnSaveClickAction -> {
                saveLocation()
            }

            GeoPointEvent.Back -> {
                sendStateToUi(GeoPointState.Effect.Finish)
            }
        }
    }

    override fun getDefaultScreenState(): GeoPointState {
        return GeoPointState.UiState()
    }

    /**
     * Puts the marker at defaultCoordinates converted to a Mapbox Point. A null placeTitle becomes
     * an empty location name.
     */
    fun initArgs() {
        updateUiState(
            uiState.copy(
                markerLocation = args.defaultCoordinates.toPoint(),
                locationName = args.placeTitle ?: ""
            )
        )
    }

    /**
     * The needZoom flag is stored in either case, but only true triggers a location lookup. That
     * lookup pushes its own state update from its callback.
     */
    fun handleZoomChanged(needZoom: Boolean) {
        if (needZoom) {
            updateUserLocation()
        }
        updateUiState(uiState.copy(needZoom = needZoom))
    }

    fun updateIdleLocation(point: Point) {
        // The Mapbox Point gives latitude and longitude through accessors, and they are reordered
        // into LatLng's latitude-first constructor.
        currentIdleLocation = LatLng(
            point.latitude(),
            point.longitude()
        )
    }

    @SuppressLint("MissingPermission")
    private fun updateUserLocation() {
        val locationService = LocationServiceFactory.getOrCreate()
        // Asks for the highest accuracy with zero intervals and zero displacement.
        val request = LocationProviderRequest.Builder()
            .interval(
                IntervalSettings.Builder()
                    .interval(0L)
                    .minimumInterval(0L)
                    .maximumInterval(0L)
                    .build()
            )
            .displacement(0F)
            .accuracy(AccuracyLevel.HIGHEST)
            .build()

        val locationProviderResult = locationService.getDeviceLocationProvider(request)
        // The factory returns a value or an error. On error only a warning is logged, the provider
        // stays null, and the safe call below skips the lookup.
        val locationProvider: LocationProvider? = if (locationProviderResult.isValue) {
            locationProviderResult.value!!
        } else {
            Log.w("mapbox", "Failed to get device location provider")
            null
        }

        locationProvider?.getLastLocation { location ->
            if (location != null) {
                // Point.fromLngLat takes longitude first. A null last location leaves the state
                // unchanged.
                updateUiState(
                    uiState.copy(
                        userLocation = Point.fromLngLat(
                            location.longitude,
                            location.latitude
                        )
                    )
                )
            }
        }
    }

    fun saveLocation() {
        // Emits a one-off effect and leaves uiState as it is. The selector falls back to an empty
        // string when there is no place title.
        sendStateToUi(
            GeoPointState.Effect.SaveCoordinates(
                coordinates = currentIdleLocation,
                selector = args.placeTitle ?: "",
            )
        )
    }

    fun updateUiState(newUiState: GeoPointState.UiState) {
        // Assigned before sending, so the next copy() in any handler starts from this state.
        uiState = newUiState
        sendStateToUi(newUiState)
    }

    interface Factory : BaseViewModelFactory<GeoPointArgs, GeoPointViewModel>
}
