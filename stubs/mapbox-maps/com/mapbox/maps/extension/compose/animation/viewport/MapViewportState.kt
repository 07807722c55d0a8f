// Stand-in for the Mapbox Maps compose extension (not served here): the camera of a MapboxMap as Compose state.
// Camera options set before the map exists are applied when it appears; moves are at once (no animation).
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.Cancelable
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.toCameraOptions

class MapViewportState(initialCameraState: CameraState? = null) {
    var cameraState: CameraState? by mutableStateOf(initialCameraState)
        private set

    private var map: MapboxMap? = null
    private var subscription: Cancelable? = null
    private val pending = mutableListOf<CameraOptions>()

    fun setCameraOptions(cameraOptions: CameraOptions) {
        val map = map
        if (map == null) {
            pending.add(cameraOptions)
        } else {
            map.setCamera(cameraOptions)
            cameraState = map.cameraState
        }
    }

    /**
     * This moves the camera at once and ignores animationOptions, unlike the Mapbox extension,
     * where easeTo animates to the new camera.
     */
    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) = setCameraOptions(cameraOptions)

    internal fun attach(map: MapboxMap) {
        this.map = map
        cameraState?.let { map.setCamera(it.toCameraOptions()) }
        pending.forEach { map.setCamera(it) }
        pending.clear()
        cameraState = map.cameraState
        subscription = map.subscribeCameraChanged { cameraState = it.cameraState }
    }

    internal fun detach() {
        subscription?.cancel()
        subscription = null
        map = null
    }

    companion object {
        val Saver: Saver<MapViewportState, List<Double>> = Saver(
            save = { state -> state.cameraState?.let { listOf(it.center.longitude(), it.center.latitude(), it.zoom, it.bearing, it.pitch) } },
            restore = { MapViewportState(CameraState(Point.fromLngLat(it[0], it[1]), EdgeInsets(0.0, 0.0, 0.0, 0.0), it[2], it[3], it[4])) },
        )
    }
}

@Composable
fun rememberMapViewportState(init: MapViewportState.() -> Unit = {}): MapViewportState =
    rememberSaveable(saver = MapViewportState.Saver) { MapViewportState().apply(init) }
