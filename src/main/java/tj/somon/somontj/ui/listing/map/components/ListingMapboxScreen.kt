/*
 * Draws a map of listing ads, with a price marker for each ad that has coordinates, and reports
 * map actions back as events. ListingMapboxScreen reads an immutable UiState and sends everything
 * through onEvent: idle camera bounds, map style toggles, a granted location permission and ad
 * clicks. While isNeedZoom is set, it either flies the camera to the known location or fits the
 * camera around all ad points. It then sends ChangeIsNeedZoomInDefaultState so the state owner can
 * clear the flag. The camera helpers run inside the map content and act through MapEffect, keyed
 * by their input.
 */
package tj.somon.somontj.ui.listing.map.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.presentation.map.defaultCountryCameraBuilder
import com.syverix.presentation.newbuilding.map.components.MapBoxAnnotation
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.viewannotation.geometry
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import com.aldenex.core.extensions.orDefault
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.map.ListingMapboxEvent
import tj.somon.somontj.ui.listing.map.ListingMapboxState

@Composable
fun ShowAds(
    ads: List<LiteAd>,
    selectedId: Long?,
    onAdClick: (LiteAd) -> Unit
) {
    // Ads without coordinates are dropped first, so the orDefault(.0) fallbacks only satisfy the
    // nullable types and never place a marker at 0,0. allowOverlap(true) keeps colliding markers
    // visible instead of letting the map hide them.
    ads.filter { it.coordinates != null }.forEach { ad ->
        val point = Point.fromLngLat(
            ad.coordinates?.longitude.orDefault(.0),
            ad.coordinates?.latitude.orDefault(.0)
        )
        val alloptions = ViewAnnotationOptions.Builder()
            .geometry(point)
            .allowOverlap(true)
            .visible(true)
            .build()
        ViewAnnotation(options = alloptions) {
            // A marker counts as selected only when selectedId is non-null and equals the ad id
            // converted to Long. No marker is ever passed as highlighted.
            MapBoxAnnotation(
                text = ad.advertPrice(),
                item = ad,
                isSelected = selectedId != null && ad.id.toLong() == selectedId,
                isHighlighted = false,
                onClick = { onAdClick(it) }
            )
        }
    }
}

@Composable
fun ListingMapboxScreen(
    state: ListingMapboxState.UiState,
    accessToken: String? = null,
    onEvent: (ListingMapboxEvent) -> Unit
) {
    // The viewport is restored through MapViewportState.Saver across configuration changes. This
    // lets moveToLocation fall back to the current camera zoom when the state has none.
    val mapViewportState = rememberSaveable(saver = MapViewportState.Saver) {
        MapViewportState()
    }
    val shouldZoom = remember { mutableStateOf(true) }

    LaunchedEffect(state.isNeedZoom) {
        shouldZoom.value = state.isNeedZoom
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The map-type action toggles between two styles. For example, streets-v12 becomes
        // standard-satellite, and any other value, including an unknown style, becomes
        // streets-v12.
        AppMaxBoxScreen(
            modifier = Modifier.fillMaxSize(),
            language = accessToken,
            mapStyle = state.mapStyle,
            isNeedHandleBounds = state.isAdsLoaded,
            cameraOptionsBuilder = defaultCountryCameraBuilder,
            onMapIdle = { bounds, _, _ ->
                onEvent(ListingMapboxEvent.BoundingBoxChanged(bounds))
            },
            onMapTypeClickAction =  {
                val newStyle = when (state.mapStyle) {
                    "mapbox://styles/mapbox/streets-v12" -> "mapbox://styles/mapbox/standard-satellite"
                    else -> "mapbox://styles/mapbox/streets-v12"
                }
                onEvent(ListingMapboxEvent.MapTypeChanged(newStyle))
            },
            onMyLocationClickAction = { isGranted ->
                if (isGranted) {
                    // A denied permission sends no event at all.
                    onEvent(ListingMapboxEvent.MyLocationPermissionGranted)

                }
            },
        ) {

            // при первом запуске и если нет координат приближаем камеру на адс
            if (state.isNeedZoom) {
                state.location
                    .let { location ->
                        when (location) {
                            // With no location, the reset event is left to ZoomToAds, which sends
                            // it only after it has started the camera flight.
                            null -> ZoomToAds(
                                ads = state.ads,
                                onZoomed = {
                                    onEvent(ListingMapboxEvent.ChangeIsNeedZoomInDefaultState)
                                })

                            else -> {
                                moveToLocation(
                                    location = location,
                                    mapViewportState = mapViewportState,
                                    zoom = state.zoom
                                )
                                // This reset is sent during composition, right after the MapEffect
                                // is scheduled. It does not wait for the flight to finish.
                                onEvent(ListingMapboxEvent.ChangeIsNeedZoomInDefaultState)
                            }
                        }
                    }
            }

            ShowAds(
                ads = state.ads,
                selectedId = state.selectedItemId,
                onAdClick = { onEvent(ListingMapboxEvent.OnAdClickAction(it)) }
            )

        }
    }
}

@Composable
fun moveToLocation(
    location: Location,
    mapViewportState: MapViewportState,
    zoom: Double?
) {
    // Keyed on location, so the fly-to runs again only when the location value changes. When zoom
    // is null, the viewport's current zoom is used instead.
    MapEffect(key1 = location) { mapView ->
        val mapboxMap = mapView.mapboxMap
        val cameraOptions = CameraOptions.Builder()
            .center(
                Point.fromLngLat(
                    location.longitude,
                    location.latitude
                )
            )
            .zoom(zoom ?: mapViewportState.cameraState?.zoom)
            .build()

        val animationOptions = MapAnimationOptions.Builder()
            .duration(1000)
            .build()

        mapboxMap.flyTo(
            cameraOptions,
            animationOptions
        )
    }
}

@Composable
fun ZoomToAds(
    ads: List<LiteAd>,
    onZoomed: () -> Unit
) {
    // Keyed on the ads list. For an empty list it returns without calling onZoomed, so isNeedZoom
    // stays set and the fit is tried again when a new list arrives.
    MapEffect(key1 = ads) { mapView ->
        if (ads.isEmpty()) return@MapEffect
        val points = ads.filter { it.coordinates != null }.map {
            Point.fromLngLat(
                it.coordinates?.longitude.orDefault(.0),
                it.coordinates?.latitude.orDefault(.0)
            )
        }

        // The points are wrapped as one ring only so that flatten() yields the same points back in
        // order. The same Dimens.size4x padding is applied on all four sides.
        val polygon = Polygon.fromLngLats(listOf(points))
        val cameraPadding = Dimens.size4x.value.toDouble()

        // awaitCameraForCoordinates suspends until the fitting camera is computed. The 300 ms
        // flight starts only after that, and onZoomed follows it.
        mapView.mapboxMap.awaitCameraForCoordinates(
            coordinates = polygon.coordinates().flatten(),
            camera = CameraOptions.Builder().build(),
            coordinatesPadding = EdgeInsets(
                cameraPadding,
                cameraPadding,
                cameraPadding,
                cameraPadding,
            ),
            null,
            null,
        ).also { cameraOptions ->
            val animationOptions = MapAnimationOptions.Builder()
                .duration(300)
                .build()
            mapView.mapboxMap.flyTo(
                cameraOptions,
                animationOptions
            )
        }
        onZoomed()
    }
}

/**
 * Only job-rubric ads get special text. For example, currency "$" and salary "500" give "$500". If
 * there is no salary, a non-empty price_description is used. Every other case falls through to
 * priceShort.
 */
fun LiteAd.advertPrice(): String = when {
    isJobRubric() && !salary.isNullOrEmpty() -> currency + salary
    isJobRubric() && !price_description.isNullOrEmpty() -> price_description.toString()
    else -> priceShort
}
