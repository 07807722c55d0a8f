/*
 * Keeps the map screen's state, seeded from the launch arguments, and adds the device's last known
 * location from the Mapbox location service. Every change goes through updateUiState, which stores
 * the new copy in uiState and passes it to sendStateToUi. Screen events either switch the map
 * style or set the zoom flag, and a zoom request also asks for a fresh location.
 */
package com.syverix.presentation.map

import android.util.Log
import com.syverix.presentation.newbuilding.map.util.MapboxArgs
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.LocationProvider
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationServiceFactory
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory

class MapBoxViewModel(val args: MapboxArgs) :
    BaseViewModel<MapboxEvent, MapboxState>() {

    /**
     * This is the one current copy of the state, and each update is a copy of it, so fields set
     * earlier survive later updates.
     */
    var uiState = MapboxState.UiState()

    init {
        updateUiState(
            uiState.copy(
                latLng = args.latLng,
                radius = args.radius,
                isApproximate = args.isApproximate,
                title = args.title,
                placeTitle = args.placeTitle,
            )
        )
        // This runs after the arguments are stored, so the location copy keeps the title, radius
        // and coordinates.
        updateUserLocation()
    }

    fun updateUserLocation() {
        var deviceLocationProvider: LocationProvider? = null
        // The request asks for the highest accuracy, with zero intervals and zero displacement.
        val request = LocationProviderRequest.Builder()
            .interval(IntervalSettings.Builder().interval(0L).minimumInterval(0L).maximumInterval(0L).build())
            .displacement(0f)
            .accuracy(AccuracyLevel.HIGHEST)
            .build()
        // Whether the service returns an error value or throws, the failure is only logged and the
        // provider stays null, so no location update is sent.
        try {
            val result: Expected<LocationError, DeviceLocationProvider> =
                LocationServiceFactory.getOrCreate().getDeviceLocationProvider(request)
            if (result.isValue) {
                deviceLocationProvider = result.value
            } else {
                Log.w("mapbox", "Failed to get device location provider")
            }
        } catch (e: Exception) {
            Log.w("mapbox", "Failed to get device location provider", e)
        }
        // The callback reads uiState when it fires, so any change made while waiting is kept.
        deviceLocationProvider?.getLastLocation { location ->
            updateUiState(uiState.copy(location = location))
        }
    }

    fun updateUiState(state: MapboxState.UiState) {
        uiState = state
        sendStateToUi(state)
    }

    override fun processUIEvent(event: MapboxEvent) {
        when (event) {
            is MapboxEvent.MapTypeChanged -> updateUiState(uiState.copy(mapStyle = event.type))
            is MapboxEvent.ZoomedChanged -> {
                // The location arrives through its own callback, while the needZoom flag is sent
                // straight away.
                if (event.needZoom) updateUserLocation()
                updateUiState(uiState.copy(needZoom = event.needZoom))
            }
        }
    }

    override fun getDefaultScreenState(): MapboxState = MapboxState.UiState()

    interface Factory : BaseViewModelFactory<MapboxArgs, MapBoxViewModel>
}
