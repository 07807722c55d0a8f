/*
 * Shows new buildings on a Mapbox map inside AppMaxBoxScreen and turns map actions into
 * NewBuildingsMapEvent calls through onEvent, so state comes in as UiState and changes go out as
 * events. Each building with coordinates gets a tappable annotation. When state.isNeedZoom is set,
 * the camera either flies to the user's location or fits all building points. Both paths then send
 * ZoomedChanged, except when the building list is empty. Map idle, map style toggles and a granted
 * location permission are also forwarded as events.
 */
package com.syverix.presentation.newbuilding.map.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.presentation.map.getDefaultCountryCameraBuilder
import com.syverix.presentation.newbuilding.map.NewBuildingsMapEvent
import com.syverix.presentation.newbuilding.map.NewBuildingsMapState
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import com.aldenex.core.extensions.orDefault

/**
 * Draws one ViewAnnotation per building whose coordinates are non-null, so buildings without
 * coordinates get no marker at all; clicks are passed straight up to the caller.
 */
@Composable
fun ShowNewBuildings(
    newBuildings: List<NewBuilding>,
    selectedItemId: Long?,
    onNewBuildingClick: (NewBuilding) -> Unit,
) {
    // Слой с кастомными вью
    newBuildings.filter { it.coordinates != null }.forEach {
        ViewAnnotation(
            options =
                viewAnnotationOptions {
                    geometry(
                        Point.fromLngLat(
                            (it.coordinates?.longitude).orDefault(),
                            (it.coordinates?.latitude).orDefault(),
                        ),
                    )
                },
        ) {
            // isSelected first checks that selectedItemId is non-null, so a null selection never
            // matches any building; for example, selectedItemId = 5 marks only the building whose
            // id is 5, while isViewed decides the separate highlighted look.
            MapBoxAnnotation(
                text = it.title,
                item = it,
                isSelected = selectedItemId != null && it.id == selectedItemId,
                isHighlighted = it.isViewed,
                onClick = { newBuildingView ->
                    onNewBuildingClick(newBuildingView)
                },
            )
        }
    }
}

@Composable
fun NewBuildingMapScreen(
    state: NewBuildingsMapState.UiState,
    language: String? = null,
    onEvent: (NewBuildingsMapEvent) -> Unit,
) {
    val lastScreenRegion = remember { mutableStateOf<CoordinateBounds?>(null) }
    val viewportState = rememberMapViewportState()
    val isZoomed =
        remember {
            mutableStateOf(true)
        }

    LaunchedEffect(state.isNeedZoom) {
        isZoomed.value = state.isNeedZoom
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // onMapIdle forwards only the bounding box and drops zoom and center; the map type action
        // flips streets-v12 to standard-satellite, and any other current style, satellite
        // included, goes back to streets-v12.
        AppMaxBoxScreen(
            mapModifier = Modifier.fillMaxSize(),
            mapStyle = state.mapStyle,
            language = language,
            isNeedHandleBounds = state.isNewBuildingsLoaded,
            cameraOptionsBuilder = getDefaultCountryCameraBuilder(),
            onMapIdle = { bboxCoords, zoom, center ->
                onEvent(
                    NewBuildingsMapEvent.BoundingBoxChanged(bboxCoords),
                )
            },
            onMapTypeClickAction = {
                onEvent(
                    NewBuildingsMapEvent.MapTypeChanged(
                        if (state.mapStyle == "mapbox://styles/mapbox/streets-v12") {
                            "mapbox://styles/mapbox/standard-satellite"
                        } else {
                            "mapbox://styles/mapbox/streets-v12"
                        },
                    ),
                )
            },
            onMyLocationClickAction = { isGranted ->
                if (isGranted) onEvent(NewBuildingsMapEvent.MyLocationPermissionGranted)
            },
            mapboxContent = {
                if (state.isNeedZoom) {
                    // The user's location wins over fitting the buildings: with a known location
                    // the camera centres on it, and only without one are the building points
                    // fitted.
                    val location = state.location

                    if (location != null) {
                        moveToLocation(location, viewportState)
                        // Keyed on location like the flight in moveToLocation, so ZoomedChanged is
                        // sent once per distinct location rather than on every recomposition.
                        MapEffect(key1 = location) {
                            onEvent(NewBuildingsMapEvent.ZoomedChanged)
                        }
                    } else {
                        ZoomToNewBuildings(
                            newBuildings = state.newBuildings,
                        ) {
                            onEvent(NewBuildingsMapEvent.ZoomedChanged)
                        }
                    }
                }

                ShowNewBuildings(
                    newBuildings = state.newBuildings,
                    selectedItemId = state.selectedItemId,
                    onNewBuildingClick = {
                        onEvent(NewBuildingsMapEvent.OnNewBuildingClick(it))
                    },
                )
            },
        )

        lastScreenRegion.value?.let {
            if (!state.isNeedZoom) {
                onEvent(NewBuildingsMapEvent.BoundingBoxChanged(it))
            }
        }
    }
}

/**
 * Flies to the location over 1000 ms, keeping the current zoom from the viewport's camera state;
 * if that state has no zoom yet, null is passed and the options carry no zoom.
 */
@Composable
fun moveToLocation(
    location: Location,
    mapViewportState: MapViewportState,
) {
    MapEffect(
        key1 = location,
    ) { mapView ->
        mapView.mapboxMap.flyTo(
            cameraOptions =
                CameraOptions
                    .Builder()
                    .center(
                        Point.fromLngLat(location.longitude, location.latitude),
                    ).zoom(
                        mapViewportState.cameraState
                            ?.zoom,
                    ).build(),
            animationOptions =
                MapAnimationOptions
                    .Builder()
                    .duration(1000L)
                    .build(),
        )
    }
}

/**
 * Keyed on the list, so the fit runs again only when a different building list arrives; an empty
 * list returns early and never calls onZoomed.
 */
@Composable
fun ZoomToNewBuildings(
    newBuildings: List<NewBuilding>,
    onZoomed: () -> Unit,
) {
    MapEffect(
        key1 = newBuildings,
    ) { mapView ->
        if (newBuildings.isEmpty()) return@MapEffect

        // As in ShowNewBuildings, entries without coordinates are skipped, so they do not count
        // toward the fitted bounds.
        val points =
            newBuildings.filter { it.coordinates != null }.map {
                // Points for all buildings with coordinates become the outer ring of one polygon,
                // which is then flattened back into a plain coordinate list for the camera fit.
                Point.fromLngLat(
                    (it.coordinates?.longitude).orDefault(),
                    (it.coordinates?.latitude).orDefault(),
                )
            }

        // 1. Создаём полигон
        val polygon =
            Polygon.fromLngLats(
                listOf(points), // список внешних колец
            )

        // 2. Получаем камеру под координаты
        val cameraOptions =
            mapView.mapboxMap.awaitCameraForCoordinates(
                coordinates = polygon.coordinates().flatten(),
                camera = CameraOptions.Builder().build(), // можно передать начальные параметры камеры
                coordinatesPadding = EdgeInsets(250.0, 250.0, 250.0, 250.0), // padding по бокам
            )

        // The camera from awaitCameraForCoordinates keeps 250 of padding on every side, so markers
        // at the edge of the set stay clear of the screen borders; the flight itself lasts 300 ms.
        mapView.mapboxMap.flyTo(
            cameraOptions = cameraOptions,
            animationOptions =
                MapAnimationOptions
                    .Builder()
                    .duration(300L)
                    .build(),
        )
        // Runs as soon as flyTo has started the animation, not when the camera arrives, so the
        // zoom request is cleared while the camera is still moving.
        onZoomed()
    }
}
