/*
 * Shows fuel stations on a Mapbox map as price-badge markers and moves the camera in response to
 * effects, the map's own buttons and the device location. PlatformFuelMap collects FuelMapEffect
 * values into local state: a camera target and two counters. MapEffect blocks inside the map
 * content use those values as keys and fly the camera when they change. flyToDeviceLocation reads
 * the last known device position and feeds it into the same camera-target state. FuelStationMarker
 * draws each station as a colored badge with a triangular pole underneath.
 */
package com.syverix.fuelprices.ui.map.platform

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.ui.map.FuelMapEffect
import com.syverix.fuelprices.ui.map.toColor
import com.syverix.typography.appTypography
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.viewannotation.geometry
import com.aldenex.compose.mapbox.AppMaxBoxScreen

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.SharedFlow

/**
 * Latitude, longitude and zoom only set the starting camera; every later camera move goes through
 * the state below. Station taps are passed up as ids.
 */
@Composable
fun PlatformFuelMap(
    stations: ImmutableList<FuelStation>,
    selectedId: Int?,
    effects: SharedFlow<FuelMapEffect>,
    onStationClick: (Int) -> Unit,
    onAction: () -> Unit,
    latitude: Double,
    longitude: Double,
    zoom: Double,
    modifier: Modifier,
) {
    // Recomputed only when the list or the selected id changes. It is null when selectedId is null
    // or matches no station.
    val selectedStation = remember(stations, selectedId) {
        stations.find { it.id == selectedId }
    }

    // Each map-type click switches between the street and satellite styles. Any value other than
    // the street URL switches back to streets.
    var styleUrl by remember { mutableStateOf("mapbox://styles/mapbox/streets-v12") }
    var cameraTarget by remember { mutableStateOf<CameraOptions?>(null) }
    var cameraTargetRequests by remember { mutableStateOf(0) }
    // Starts at 0, so no fit runs until the first FitAllStations effect. Each such effect
    // increments it, which changes the fit MapEffect's key and makes it run again.
    var fitStationsCounter by remember { mutableStateOf(0) }

    // Keyed on Unit, so collection starts once when this enters composition and is cancelled when
    // it leaves. A different effects flow passed in later is not collected.
    LaunchedEffect(Unit) {
        effects.collect { effect ->
            when (effect) {
                is FuelMapEffect.CenterOnStation -> {
                    // Incrementing before assigning changes the MapEffect key even when the new
                    // target equals the old one. For example, centering on the same station twice
                    // still flies the camera both times.
                    cameraTargetRequests++
                    cameraTarget = CameraOptions.Builder()
                        .center(Point.fromLngLat(effect.longitude, effect.latitude))
                        .zoom(14.0)
                        .build()
                }
                is FuelMapEffect.CenterOnDistrict -> {
                    // Uses the zoom carried by the effect instead of the fixed 14.0 used for
                    // stations.
                    cameraTargetRequests++
                    cameraTarget = CameraOptions.Builder()
                        .center(Point.fromLngLat(effect.longitude, effect.latitude))
                        .zoom(effect.zoom)
                        .build()
                }
                is FuelMapEffect.FitAllStations -> {
                    fitStationsCounter++
                }
            }
        }
    }

    // The map-type and my-location actions write into the same state as the effect collector. The
    // camera-target flow is therefore shared by effects and button presses.
    AppMaxBoxScreen(
        modifier = modifier,
        mapStyle = styleUrl,
        cameraOptionsBuilder = CameraOptions.Builder()
            .center(Point.fromLngLat(longitude, latitude))
            .zoom(zoom),
        mapControlModifier = Modifier.padding(top = 56.dp),
        controlButtonElevation = ButtonDefaults.buttonElevation(
            defaultElevation = 4.dp,
        ),
        onMapTypeClickAction = {
            styleUrl = if (styleUrl == "mapbox://styles/mapbox/streets-v12") {
                "mapbox://styles/mapbox/standard-satellite"
            } else {
                "mapbox://styles/mapbox/streets-v12"
            }
        },
        onMyLocationClickAction = { locateMe ->
            if (locateMe) {
                // May run after the tap returns. It sets the target exactly as CenterOnStation
                // does, with zoom 14.
                flyToDeviceLocation { lat, lng ->
                    cameraTargetRequests++
                    cameraTarget = CameraOptions.Builder()
                        .center(Point.fromLngLat(lng, lat))
                        .zoom(14.0)
                        .build()
                }
            }
        },
    ) {
        // Re-runs on every target request, even for an equal target, then animates the camera
        // over 500 ms.
        cameraTarget?.let { target ->
            MapEffect(target, cameraTargetRequests) { view ->
                view.mapboxMap.flyTo(
                    target,
                    MapAnimationOptions.Builder().duration(500).build(),
                )
            }
        }

        // No fit runs before the first request or while there are no stations to frame. If
        // stations arrive after a fit was requested, the block enters composition then and the fit
        // runs.
        if (fitStationsCounter > 0 && stations.isNotEmpty()) {
            // Keyed only on the counter, so a change to the stations alone does not refit until
            // the next FitAllStations effect.
            MapEffect(fitStationsCounter) { view ->
                val points = stations.map { Point.fromLngLat(it.longitude, it.latitude) }
                // Computes a camera that frames every station point inside insets of 120 at the
                // top and bottom and 60 at the left and right.
                val cameraForAll = view.mapboxMap.cameraForCoordinates(
                    points,
                    CameraOptions.Builder().build(),
                    EdgeInsets(
                        /* top = */ 120.0,
                        /* left = */ 60.0,
                        /* bottom = */ 120.0,
                        /* right = */ 60.0,
                    ),
                    null,
                    null,
                )
                view.mapboxMap.flyTo(
                    cameraForAll,
                    MapAnimationOptions.Builder().duration(500).build(),
                )
            }
        }

        // Sorting by descending ordinal adds higher-ordinal price categories first and the
        // lowest-ordinal ones last.
        val sortedStations = remember(stations) {
            stations.sortedByDescending { it.priceCategory.ordinal }
        }

        sortedStations.forEach { station ->
            val isSelected = selectedId == station.id

            // One annotation per station, anchored at its coordinates. Because overlap is allowed,
            // crowded markers are not hidden.
            ViewAnnotation(
                options = ViewAnnotationOptions.Builder()
                    .geometry(Point.fromLngLat(station.longitude, station.latitude))
                    .allowOverlap(true) // Markers may overlap each other
                    .visible(true)
                    .build(),
            ) {
                FuelStationMarker(
                    station = station,
                    selected = isSelected,
                    onClick = { onStationClick(station.id) },
                )
            }
        }
    }
}

/**
 * Location permission is not checked here, so it must already be granted before this is called.
 */
@SuppressLint("MissingPermission")
fun flyToDeviceLocation(
    onLocation: (lat: Double, lng: Double) -> Unit,
) {
    // Zero intervals and zero displacement at the highest accuracy request the most frequent and
    // precise updates. Only getLastLocation is used, though.
    val request = LocationProviderRequest.Builder()
        .interval(IntervalSettings.Builder().interval(0L).minimumInterval(0L).maximumInterval(0L).build())
        .displacement(0f)
        .accuracy(AccuracyLevel.HIGHEST)
        .build()
    // The result holds either a provider or an error.
    val result = LocationServiceFactory.getOrCreate().getDeviceLocationProvider(request)
    // On error nothing happens and onLocation is never called.
    if (result.isValue) {
        // A null last location is dropped without notice, so a my-location tap can leave the
        // camera where it is.
        result.value!!.getLastLocation { location ->
            location?.let { onLocation(it.latitude, it.longitude) }
        }
    }
}

/**
 * A clickable column with a rounded price badge on top and a pole below, colored by price
 * category.
 */
@Composable
fun FuelStationMarker(
    station: FuelStation,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val color = station.priceCategory.toColor()
    // Selection only changes the text size, from 12 sp to 13 sp.
    val fontSize = if (selected) 13 else 12
    val shape = RoundedCornerShape(6.dp)
    val borderWidth = 1.5.dp
    val poleWidth = 12.dp
    val poleHeight = 7.dp

    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .testTag("fuel_map_marker_${station.id}")
            .semantics { 
                // Joins name, company, formatted price and the category's enum name with commas
                // for accessibility services.
                contentDescription = "${station.name}, ${station.companyName}, ${station.formattedPrice}, ${station.priceCategory.name}" 
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Price Badge
        Box(
            modifier = Modifier
                .clip(shape)
                .background(color)
                .border(borderWidth, Color.White, shape)
                .padding(horizontal = 6.dp, vertical = 3.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // maxLines = 1 keeps the price on a single line, so the badge grows in width rather
            // than height.
            Text(
                text = station.formattedPrice,
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2.copy(
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }

        // Pole
        val density = LocalDensity.current
        // The 12×7 dp pole is shifted up by the border width so it covers the badge's bottom
        // border and looks joined to it.
        Canvas(
            Modifier
                .size(poleWidth, poleHeight)
                .offset(y = -borderWidth),
        ) {
            val w = size.width
            val h = size.height
            val strokeWidthPx = with(density) { borderWidth.toPx() }

            // Draw white outline triangle
            val borderPath = Path().apply {
                // The white triangle reaches one stroke past each side and 0.6 stroke below the
                // tip. At density 2 the stroke is 3 px and the canvas 24×14 px, so the base runs
                // from -3 to 27 and the tip sits at y = 15.8.
                moveTo(-strokeWidthPx, 0f)
                lineTo(w + strokeWidthPx, 0f)
                lineTo(w / 2f, h + strokeWidthPx * 0.6f)
                close()
            }
            drawPath(
                path = borderPath,
                color = Color.White,
            )

            // Draw colored triangle
            val fillPath = Path().apply {
                // The colored triangle is inset one stroke on each side and ends 0.5 stroke short
                // of the tip, leaving a white rim. At density 2 the base runs from 3 to 21 and the
                // tip sits at y = 12.5.
                moveTo(strokeWidthPx, 0f)
                lineTo(w - strokeWidthPx, 0f)
                lineTo(w / 2f, h - strokeWidthPx * 0.5f)
                close()
            }
            drawPath(
                path = fillPath,
                color = color,
            )
        }
    }
}
