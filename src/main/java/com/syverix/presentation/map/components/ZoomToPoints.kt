/*
 * Moves the camera of the enclosing Mapbox map to show the given points, and does nothing for an
 * empty list. A forced zoom or a single point centers on the first point at zoom 15. Otherwise it
 * waits for a camera that fits every point, flies there with a short animation and then calls
 * onZoomed.
 */
package com.syverix.presentation.map.components

import androidx.compose.runtime.Composable
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo

@Composable
fun ZoomToPoints(points: List<Point>, needToZoom: Boolean = false, onZoomed: () -> Unit = {} ) {
    // Only points is the effect key, so a change to needToZoom or onZoomed alone does not rerun
    // the effect.
    MapEffect(key1 = points) { mapView ->
        if (points.isEmpty()) return@MapEffect


        // Example: three points with needToZoom false are all fitted into view, while the same
        // list with needToZoom true shows only the first point.
        val cameraOptions: CameraOptions = if (needToZoom || points.size == 1) {
            CameraOptions.Builder().center(points.first()).zoom(15.0).build()
        } else {
            // Fit all points into the viewport with padding
            mapView.mapboxMap.awaitCameraForCoordinates(
                coordinates = Polygon.fromLngLats(
                    listOf(points)
                ).coordinates().flatten(),
                camera = CameraOptions.Builder().build(),
                coordinatesPadding = EdgeInsets(250.0, 250.0, 250.0, 250.0)
            )
        }

        mapView.mapboxMap.flyTo(
            cameraOptions = cameraOptions,
            animationOptions = MapAnimationOptions.Builder().duration(100).build()
        )

        onZoomed()
    }
}
