// Stand-in for the Mapbox Maps compose extension (not served here): the MapboxMap composable over the stand-in
// MapView, which draws no map. The view keeps the camera (bound to the MapViewportState) and the style; the content
// is composed over it, where MapEffect gets the MapView and annotations register with it.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.mapbox.maps.extension.compose.style.MapStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal val LocalMapView = staticCompositionLocalOf<MapView> { error("Used outside a MapboxMap") }

object MapboxMapScope

/**
 * The compass, scale bar, logo and attribution slots default to empty here, so none of them shows
 * unless a caller passes one; in the Mapbox compose extension each slot defaults to its ornament.
 */
@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    compass: @Composable MapCompassScope.() -> Unit = {},
    scaleBar: @Composable MapScaleBarScope.() -> Unit = {},
    logo: @Composable MapLogoScope.() -> Unit = {},
    attribution: @Composable MapAttributionScope.() -> Unit = {},
    mapViewportState: MapViewportState = rememberMapViewportState(),
    mapState: MapState = rememberMapState(),
    style: @Composable () -> Unit = { MapStyle(style = Style.STANDARD) },
    content: (@Composable MapboxMapScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    DisposableEffect(mapView, mapViewportState) {
        mapViewportState.attach(mapView.mapboxMap)
        onDispose { mapViewportState.detach() }
    }
    DisposableEffect(mapView, mapState) {
        val subscription = mapView.mapboxMap.subscribeCameraChanged { mapState.events.tryEmit(it) }
        onDispose { subscription.cancel() }
    }
    Box(modifier = modifier) {
        AndroidView(factory = { mapView }, modifier = Modifier.matchParentSize())
        CompositionLocalProvider(LocalMapView provides mapView) {
            style()
            content?.invoke(MapboxMapScope)
            MapCompassScope.compass()
            MapScaleBarScope.scaleBar()
            MapLogoScope.logo()
            MapAttributionScope.attribution()
        }
    }
}

/** Runs the block with the map's view when it enters the composition and whenever the key changes. */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(key1) { block(mapView) }
}

@Composable
fun MapEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(key1, key2) { block(mapView) }
}

/** The map's events as flows. */
class MapState {
    internal val events = MutableSharedFlow<CameraChanged>(extraBufferCapacity = 64)

    val cameraChangedEvents: Flow<CameraChanged> get() = events

    companion object {
        val Saver: Saver<MapState, Boolean> = Saver(save = { true }, restore = { MapState() })
    }
}

@Composable
fun rememberMapState(init: MapState.() -> Unit = {}): MapState =
    rememberSaveable(saver = MapState.Saver) { MapState().apply(init) }
