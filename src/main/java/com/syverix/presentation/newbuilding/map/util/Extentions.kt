/*
 * Converts a Google Maps LatLng into a Mapbox GeoJSON Point.
 */
package com.syverix.presentation.newbuilding.map.util

import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point

fun LatLng.toPoint(): Point {
    // Mapbox takes longitude first, so the order is reversed from LatLng.
    return Point.fromLngLat(longitude, latitude)
}
