/*
 * Shows a Mapbox map inside a ConstraintLayout, with optional overlay content and a set of map
 * control buttons, and reports camera activity back to the caller. Camera-changed events from
 * MapState are stored in remembered state. A map effect turns each new camera into coordinate
 * bounds, and the idle callback reads those values to decide whether to report a center or zoom
 * change. Other map effects turn off rotation, show the location puck, limit zoom and keep a
 * language applied after each style load.
 */
package com.aldenex.compose.mapbox

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapIdleCallback
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.MapboxMapScope
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.toCameraOptions
import com.aldenex.Dimens
import kotlinx.coroutines.awaitCancellation

@OptIn(MapboxExperimental::class)
@Composable
public fun AppMaxBoxScreen(
    modifier: Modifier = Modifier,
    mapModifier: Modifier = Modifier,
    mapControlModifier: Modifier = Modifier,
    mapStyle: String? = "mapbox://styles/mapbox/streets-v12",
    language: String? = null,
    isNeedHandleBounds: Boolean = false,
    cameraOptionsBuilder: CameraOptions.Builder,
    onMapLoaded: (() -> Unit)? = null,
    onMapIdle: ((bounds: CoordinateBounds, isCenterChanged: Boolean, isZoomChanged: Boolean) -> Unit)? = null,
    onCameraChanged: ((eventData: CameraChanged) -> Unit)? = null,
    onMapTypeClickAction: (() -> Unit)? = null,
    onMyLocationClickAction: ((isLocationEnabled: Boolean) -> Unit)? = null,
    buttonsVisibility: MapboxButtonsVisibility = MapboxButtonsVisibility(),
    controlButtonElevation: ButtonElevation? = null,
    constraintSet: ConstraintSet = MapboxConstraintDefaults.defaultConstraintSet,
    topContent: (@Composable () -> Unit)? = null,
    mapboxContent: (@Composable MapboxMapScope.() -> Unit)? = null,
) {
    // The viewport state survives configuration changes, so cameraOptionsBuilder is only read on
    // first composition, and later builders do not move the camera.
    val mapViewportState = rememberSaveable(saver = MapViewportState.Saver) {
        MapViewportState().apply { setCameraOptions(cameraOptionsBuilder.build()) }
    }
    val mapState = rememberSaveable(saver = MapState.Saver) { MapState() }

    // These holders use plain remember, so they start empty again after the activity is recreated,
    // while the viewport state is restored.
    var cameraChangedValue by remember { mutableStateOf<CameraOptions?>(null) }
    var cameraBoundsValue by remember { mutableStateOf<CoordinateBounds?>(null) }
    var cameraCenter by remember { mutableStateOf<Point?>(null) }
    var handleCameraIdleState by remember { mutableStateOf(false) }
    // lastCenter and lastZoom hold the values from the last reported idle, not from the last
    // camera event, and only the idle callback writes them.
    var lastCenter by remember { mutableStateOf<Point?>(null) }
    var lastZoom by remember { mutableStateOf<Double?>(null) }

    // Keyed on mapState, so one collector runs for as long as that state instance stays in
    // composition.
    LaunchedEffect(mapState) {
        mapState.cameraChangedEvents.collect { cameraChanged ->
            val cameraState = cameraChanged.cameraState
            cameraChangedValue = cameraState.toCameraOptions()
            cameraCenter = cameraChanged.cameraState.center
            onCameraChanged?.invoke(cameraChanged)
        }
    }

    // Copying the flag into state lets the idle callback, which is created only once, read the
    // current value instead of the one from first composition.
    LaunchedEffect(isNeedHandleBounds) {
        handleCameraIdleState = isNeedHandleBounds
    }

    val colorScheme = MaterialTheme.colorScheme
    val mapStyleString = colorScheme.mapBoxStyle(mapStyle.orEmpty())

    // This keeps the once-created idle callback calling the newest onMapIdle lambda.
    val currentOnMapIdle by rememberUpdatedState(onMapIdle)

    // Создаем слушатель камеры с помощью remember
    val mapIdleListener = remember {
        // The callback reads the delegated State values each time it fires, so it sees fresh
        // camera data even though it is built only once.
        MapIdleCallback { mapIdle: MapIdle ->
            // Проверяем значения в момент события
            val currentCameraState = cameraChangedValue
            val currentCenter = cameraCenter
            val currentBounds = cameraBoundsValue

            // Nothing is reported until a camera event has set the options and center and the
            // bounds effect has produced bounds.
            if (handleCameraIdleState && currentCameraState != null && currentCenter != null && currentBounds != null) {
                // With no earlier reported center, 100f is used, which is above the 10f threshold,
                // so the first qualifying idle reports isCenterChanged as true.
                val centerDelta = lastCenter?.distanceTo(currentCenter) ?: 100f

                // Zoom is compared by exact Double equality, so any change at all counts. For
                // example, going from 12.0 to 12.01 is a change.
                val isZoomChanged = lastZoom != currentCameraState.zoom

                // If neither test passes, lastCenter stays the same, so later moves are measured
                // against the last reported center, not against the previous idle.
                if (centerDelta > 10f || lastZoom != currentCameraState.zoom) {
                    // Обновляем состояния после проверки
                    lastCenter = currentCenter
                    lastZoom = currentCameraState.zoom

                    // Только если все условия выполнены, вызываем onMapIdle
                    currentOnMapIdle?.invoke(
                        currentBounds,
                        centerDelta > 10f,
                        isZoomChanged
                    )
                }
            }
        }
    }

    ConstraintLayout(constraintSet = constraintSet, modifier = modifier) {
        MapboxMap(
            modifier = mapModifier.fillMaxSize(),
            compass = {},
            scaleBar = {},
            logo = {},
            attribution = {},
            mapViewportState = mapViewportState,
            mapState = mapState,
            style = { MapStyle(style = mapStyleString) },
        ) {
            // Keyed on cameraChangedValue, so the bounds are computed again for every camera
            // event, and the idle callback sees the bounds of the latest camera.
            MapEffect(cameraChangedValue) { mapView ->
                cameraChangedValue?.let { cameraOptions ->
                    cameraBoundsValue = mapView.mapboxMap.coordinateBoundsForCamera(cameraOptions)
                }
            }
            // The Unit key makes this setup run once for each map instance.
            MapEffect(Unit) { mapView ->
                mapView.gestures.rotateEnabled = false
                initUserLocationLayer(mapView)
                with(mapView.mapboxMap) {
                    // These bounds keep the camera zoom between 3 and 20, whatever the viewport
                    // state asks for.
                    setBounds(
                        CameraBoundsOptions.Builder()
                            .minZoom(3.0)
                            .maxZoom(20.0)
                            .build()
                    )
                    subscribeMapLoaded { onMapLoaded?.invoke() }
                }
                mapView.mapboxMap.subscribeMapIdle(mapIdleListener)
            }
            // Keyed on language, so a new language replaces the style-loaded subscription. A null
            // language applies nothing.
            MapEffect(language) { mapView ->
                with(mapView.mapboxMap) {
                    // This applies the language at once if a style is already present. A null
                    // style is covered by the style-loaded subscription below.
                    language?.let { lang -> style?.applyLanguage(lang) }
                    // Язык применяется после каждой загрузки стиля
                    val styleLoadedCancelable = subscribeStyleLoaded {
                        language?.let { lang -> style?.applyLanguage(lang) }
                    }
                    try {
                        // Suspending here keeps the subscription alive until the key changes or
                        // the map leaves composition. Then the finally block cancels it.
                        awaitCancellation()
                    } finally {
                        styleLoadedCancelable.cancel()
                    }
                }
            }
            mapboxContent?.invoke(this)
        }

        topContent?.invoke()

        // The controls are only composed when visible. Their layoutId has to match a reference in
        // constraintSet to be placed.
        if (buttonsVisibility.controlsIsVisible) {
            MapControls(
                modifier = mapControlModifier
                    .layoutId(".control_button_constraint")
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size5x),
                state = mapViewportState,
                onLayerClick = { onMapTypeClickAction?.invoke() },
                onLocationChanged = { isMyLocationFinded -> onMyLocationClickAction?.invoke(isMyLocationFinded) },
                visibility = buttonsVisibility,
                elevation = controlButtonElevation
            )
        }
    }
}

/**
 * Turns on the location component with a default 2D puck whose bearing follows the course of
 * movement.
 */
fun initUserLocationLayer(mapView: MapView) {
    mapView.location.run {
        updateSettings {
            locationPuck = createDefault2DPuck(withBearing = true)
            enabled = true
            puckBearing = PuckBearing.COURSE
            puckBearingEnabled = true
        }

    }
}
