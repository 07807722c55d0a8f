// Stand-in for the Mapbox Maps compose extension (not served here): sets the map's style by URI.
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.mapbox.maps.extension.compose.LocalMapView

@Composable
fun MapStyle(style: String) {
    val mapView = LocalMapView.current
    DisposableEffect(mapView, style) {
        mapView.mapboxMap.loadStyle(style)
        onDispose {}
    }
}
