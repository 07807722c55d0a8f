/*
 * Renders a map screen from a MapboxState.UiState and sends user actions back through onEvent.
 * MapboxScreen hosts the map via AppMaxBoxScreen and, when the state has a latLng, calls
 * ShowMarker. ShowMarker collects the center plus any radius corner points, passes them to
 * ZoomToPoints, and draws a pin through DrawBuildingMarker. When needZoom is set, a MapEffect
 * flies the camera to state.location and then reports the zoom flag as cleared. An
 * approximate-location label is laid over the map when isApproximate is true.
 */
package com.syverix.presentation.map.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.model.LatLng
import com.syverix.bazaraki.R
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textWhiteApplied
import com.syverix.presentation.map.MapboxEvent
import com.syverix.presentation.map.MapboxState
import com.syverix.presentation.map.defaultCountryCameraBuilder
import com.syverix.presentation.newbuilding.map.util.MapRadiusUtil
import com.syverix.typography.appTypography
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotationState
import com.mapbox.maps.extension.compose.annotation.rememberIconImage
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import tj.somon.somontj.extension.toPoint

@Composable
fun DrawBuildingMarker(
    point: Point,
) {
    // Keyed by the drawable id, so the same icon image is reused across recompositions.
    val image = rememberIconImage(
        key = R.drawable.ic_map_pin,
        painter = painterResource(R.drawable.ic_map_pin)
    )
    // The annotation state survives recomposition, and the icon is reassigned on each pass.
    val state = remember { PointAnnotationState() }
    state.iconImage = image

    PointAnnotation(
        point = point,
        state = state
    )
}

@Composable
fun MapboxScreen(
    state: MapboxState.UiState,
    language: String? = null,
    onEvent: (event: MapboxEvent) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The map-type button toggles between two styles: streets-v12 switches to
        // standard-satellite, and any other value, null included, switches back to streets-v12.
        AppMaxBoxScreen(
            modifier = Modifier.fillMaxSize(),
            mapStyle = state.mapStyle,
            language = language,
            cameraOptionsBuilder = defaultCountryCameraBuilder,
            onMapTypeClickAction = {
                val style = if (state.mapStyle == "mapbox://styles/mapbox/streets-v12") {
                    "mapbox://styles/mapbox/standard-satellite"
                } else {
                    "mapbox://styles/mapbox/streets-v12"
                }
                onEvent(MapboxEvent.MapTypeChanged(style))
            },
            onMyLocationClickAction = { isZoomed ->
                if (isZoomed) {
                    // Only true is reported here; the flag goes back to false once the camera
                    // effect below has started its flight.
                    onEvent(MapboxEvent.ZoomedChanged(true))
                }
            },
        ) {
            // With no latLng, no marker is drawn and no camera move runs, even if needZoom is set.
            state.latLng?.let { geoPoint ->
                ShowMarker(
                    latLng = geoPoint,
                    radius = state.radius,
                    zoomToFit = false,
                    isApproximate = state.isApproximate
                )

                // Both needZoom and a non-null location are needed to move the camera.
                if (state.needZoom) {
                    // Keyed by location, so the effect runs again whenever the location changes.
                    state.location?.let { location ->
                        MapEffect(location) { mapView ->
                            val mapboxMap: MapboxMap = mapView.mapboxMap
                            // Only the center changes; the zoom is read from the current camera,
                            // so the user's zoom level is kept. Point.fromLngLat takes longitude
                            // first.
                            val cameraOptions = CameraOptions.Builder()
                                .center(Point.fromLngLat(location.longitude, location.latitude))
                                .zoom(mapView.mapboxMap.cameraState.zoom)
                                .build()

                            // The flight lasts 1000 ms.
                            val animationOptions: MapAnimationOptions =
                                MapAnimationOptions.Builder().duration(1000).build()
                            mapboxMap.flyTo(
                                cameraOptions,
                                animationOptions
                            )
                            // Sent right after flyTo starts, not when the animation ends.
                            onEvent(MapboxEvent.ZoomedChanged(false))
                        }
                    }
                }
            }
        }

        // Declared after the map inside the same Box, so the label draws on top of it.
        if (state.isApproximate) {
            ApproximateText()
        }
    }
}

@Composable
fun ApproximateText(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopCenter
) {
    // Filling the whole area lets the alignment, TopCenter by default, place the label relative to
    // the full screen.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = alignment
    ) {
        // The outer padding sets a margin outside the rounded background, and the inner padding
        // sits inside it, so the order of the modifiers matters.
        Text(
            text = stringResource(R.string.approximate_location),
            modifier = Modifier
                .padding(Dimens.size8x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(textBlackApplied.copy(alpha = 0.4f))
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
            color = textWhiteApplied,
            style = MaterialTheme.appTypography.body2
        )
    }
}

@Composable
fun ShowMarker(
    latLng: LatLng,
    radius: Float?,
    zoomToFit: Boolean,
    isApproximate: Boolean = false
) {
    // The center is always the first point, so at least one point reaches ZoomToPoints.
    val center = latLng.toPoint()
    val points = mutableListOf<Point>()
    points.add(center)

    // Corner points of the radius area so the camera covers all of it
    radius?.let {
        // For example, a radius of 500f adds move(latLng, 500, 500) and move(latLng, -500, -500),
        // giving three points; a null radius leaves only the center.
        val topRight = MapRadiusUtil.move(latLng, it.toDouble(), it.toDouble()).toPoint()
        val bottomLeft = MapRadiusUtil.move(latLng, -it.toDouble(), -it.toDouble()).toPoint()
        points.add(topRight)
        points.add(bottomLeft)
    }

    // MapboxScreen always passes zoomToFit as false.
    ZoomToPoints(points, zoomToFit)

    // An approximate location gets no pin, only the points passed to ZoomToPoints.
    if (!isApproximate) {
        DrawBuildingMarker(center)
    }
}
