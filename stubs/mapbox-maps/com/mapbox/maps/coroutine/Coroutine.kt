// Stand-in for the Mapbox Maps SDK v11 coroutine extensions (not served here).
package com.mapbox.maps.coroutine

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate

suspend fun MapboxMap.awaitCameraForCoordinates(
    coordinates: List<Point>,
    camera: CameraOptions,
    coordinatesPadding: EdgeInsets? = null,
    maxZoom: Double? = null,
    offset: ScreenCoordinate? = null,
): CameraOptions = cameraForCoordinates(coordinates, camera, coordinatesPadding, maxZoom, offset)
