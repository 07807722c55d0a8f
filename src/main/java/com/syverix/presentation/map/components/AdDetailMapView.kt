/*
 * Shows a fixed, non-interactive Mapbox preview of one point, with a marker, an optional label
 * language, an optional one-off bitmap snapshot and an overlay for approximate locations. Map
 * gestures are turned off and a tap is passed to the caller instead. Each effect is keyed on its
 * input (point or language), so a change cancels the old effect and starts a new one. Effects that
 * register listeners suspend until cancelled and unregister in finally, so re-keying never leaves
 * a stale listener attached.
 */
package com.syverix.presentation.map.components

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.google.android.gms.maps.model.LatLng
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapSnapshotOptions
import com.mapbox.maps.Size
import com.mapbox.maps.Snapshotter
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.rememberMapState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.gestures
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.applyLanguage
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

@Composable
fun AdDetailMapView(
    geoPoint: LatLng?,
    zoom: Float?,
    isApproximateLocation: Boolean = false,
    language: String? = null,
    modifier: Modifier = Modifier
        .fillMaxSize()
        .clip(RoundedCornerShape(Dimens.size2x)),
    onSnapshotReady: ((Bitmap) -> Unit)? = null,
    onClick: () -> Unit
) {
    val mapViewportState: MapViewportState = rememberMapViewportState()
    val mapState: MapState = rememberMapState()

    Box(modifier = modifier) {
        MapboxMap(
            modifier = Modifier.fillMaxSize(),
            compass = {},
            scaleBar = {},
            logo = {},
            attribution = {},
            mapViewportState = mapViewportState,
            mapState = mapState,
            style = { MapStyle(style = Style.MAPBOX_STREETS) }
        ) {

            // Without a point the map still renders, but with no gestures, marker, language or
            // snapshot.
            geoPoint ?: return@MapboxMap

            InitializeGestures(
                location = geoPoint,
                onClick = onClick
            )
            ShowMarker(
                latLng = geoPoint,
                radius = null,
                zoomToFit = true,
                isApproximate = isApproximateLocation
            )
            // Set map language
            MapEffect(language) { mapView ->
                val styleLoadedCancelable = mapView.mapboxMap.subscribeStyleLoaded {
                    // The subscription is made even when language is null; it then does nothing on
                    // style load.
                    if (language != null) {
                        mapView.mapboxMap.style?.applyLanguage(language)
                    }
                }
                // Suspending keeps the style listener alive until language changes or the map
                // leaves composition; cancelling it stops an old language being applied on later
                // style loads.
                try {
                    awaitCancellation()
                } finally {
                    styleLoadedCancelable.cancel()
                }
            }


            if (onSnapshotReady != null) {
                // Keyed on geoPoint, so a new point produces a new snapshot; the 1500 ms wait
                // gives the marker and camera time to settle first.
                MapEffect(geoPoint) { mapView ->
                    //take snapshot
                    delay(1500)
                    val width = mapView.width.toFloat()
                    val height = mapView.height.toFloat()
                    // Before layout the view can be zero-sized; the effect then ends with no
                    // snapshot and does not retry until geoPoint changes.
                    if (width <= 0f || height <= 0f) return@MapEffect

                    val context = mapView.context
                    // Copying the live camera makes the snapshot match what is on screen,
                    // including any framing set by ShowMarker.
                    val camera = mapView.mapboxMap.cameraState
                    // Used when no style is loaded yet, so the snapshot still has a style to
                    // render.
                    val targetStyle = mapView.mapboxMap.style?.styleURI
                        ?: "mapbox://styles/mapbox/streets-v12"

                    val snapshotter = Snapshotter(
                        context,
                        MapSnapshotOptions.Builder()
                            .size(Size(width, height))
                            .pixelRatio(mapView.resources.displayMetrics.density)
                            .build()
                    )
                    snapshotter.setStyleUri(targetStyle)

                    val cameraOpts = CameraOptions.Builder()
                        .center(camera.center)
                        .zoom(camera.zoom)
                        .bearing(camera.bearing)
                        .pitch(camera.pitch)
                        .build()
                    snapshotter.setCamera(cameraOpts)

                    snapshotter.start { bitmap: Bitmap?, _ ->
                        if (bitmap != null) {
                            // Posting to the main looper runs the callback on the main thread,
                            // whatever thread the snapshot result arrives on.
                            Handler(Looper.getMainLooper()).post {
                                onSnapshotReady(bitmap)
                            }
                        }
                        // Runs for a null bitmap too, so the snapshotter is released whether or
                        // not capture succeeded.
                        snapshotter.destroy()
                    }
                }
            }
        }

        // Drawn after the map inside the Box, so the text sits on top of it.
        if (isApproximateLocation) {
            ApproximateText(alignment = Alignment.Center)
        }
    }
}

/**
 * Makes the map static and forwards taps, for as long as the effect for this location is active.
 */
@Composable
fun InitializeGestures(
    location: LatLng,
    onClick: (() -> Unit)? = null,
) {
    MapEffect(location) {
        val gesturePlugin: GesturesPlugin = it.gestures
        // With every pan, zoom, rotate and pitch gesture off, the camera stays where ShowMarker
        // placed it.
        gesturePlugin.pitchEnabled = false
        gesturePlugin.scrollEnabled = false
        gesturePlugin.pinchToZoomEnabled = false
        gesturePlugin.rotateEnabled = false
        gesturePlugin.quickZoomEnabled = false
        gesturePlugin.doubleTapToZoomInEnabled = false
        gesturePlugin.doubleTouchToZoomOutEnabled = false
        val clickListener = OnMapClickListener { point ->
            onClick?.invoke()
            // Returning true consumes the click.
            true
        }
        gesturePlugin.addOnMapClickListener(clickListener)
        // Removing the listener on cancellation stops listeners from stacking up each time
        // location changes.
        try {
            awaitCancellation()
        } finally {
            gesturePlugin.removeOnMapClickListener(clickListener)
        }
    }
}
