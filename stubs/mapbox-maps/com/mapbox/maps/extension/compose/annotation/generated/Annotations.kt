// Stand-in for the Mapbox Maps compose extension (not served here): point, circle, polygon and polyline annotations
// with the properties the app sets. They register with the stand-in MapView; only point icons are drawn (no renderer).
package com.mapbox.maps.extension.compose.annotation.generated

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.compose.LocalMapView
import com.mapbox.maps.extension.compose.annotation.IconImage
import com.mapbox.maps.extension.compose.annotation.MapAnnotation
import com.mapbox.maps.extension.compose.annotation.PointIcon
import com.mapbox.maps.extension.compose.annotation.Register
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

class PointAnnotationInteractionsState {
    internal var clickHandler: ((PointAnnotationState) -> Boolean)? = null

    fun onClicked(handler: (PointAnnotationState) -> Boolean): PointAnnotationInteractionsState = apply { clickHandler = handler }
}

class PointAnnotationState {
    var iconImage: IconImage? by mutableStateOf(null)
    var iconAnchor: IconAnchor? by mutableStateOf(null)
    val interactionsState = PointAnnotationInteractionsState()
}

class CircleAnnotationState {
    var circleColor: Color? by mutableStateOf(null)
    var circleRadius: Double? by mutableStateOf(null)
    var circleStrokeWidth: Double? by mutableStateOf(null)
    var circleStrokeColor: Color? by mutableStateOf(null)
}

class PolygonAnnotationState {
    var fillColor: Color? by mutableStateOf(null)
    var fillOpacity: Double? by mutableStateOf(null)
}

class PolylineAnnotationState {
    var lineColor: Color? by mutableStateOf(null)
    var lineWidth: Double? by mutableStateOf(null)
}

@Composable
fun PointAnnotation(point: Point, state: PointAnnotationState = remember { PointAnnotationState() }, init: PointAnnotationState.() -> Unit = {}) {
    val mapView = LocalMapView.current
    state.init()
    Register(mapView, MapAnnotation(point, state))
    val icon = state.iconImage ?: return
    val handler = state.interactionsState.clickHandler
    // The Boolean the handler returns is dropped here, so clickable always takes a tap on the
    // icon; in the Mapbox extension a false result passes the click on.
    val modifier = if (handler != null) Modifier.clickable { handler(state) } else Modifier
    // Only BOTTOM is honoured here, and every other anchor centres the icon on the point, whereas
    // Mapbox places the icon by whichever anchor is given.
    PointIcon(mapView, point, icon, modifier, bottomAnchored = state.iconAnchor == IconAnchor.BOTTOM)
}

@Composable
fun CircleAnnotation(point: Point, init: CircleAnnotationState.() -> Unit = {}) {
    val state = remember { CircleAnnotationState() }
    state.init()
    Register(LocalMapView.current, MapAnnotation(point, state))
}

@Composable
fun PolygonAnnotation(points: List<List<Point>>, init: PolygonAnnotationState.() -> Unit = {}) {
    val state = remember { PolygonAnnotationState() }
    state.init()
    Register(LocalMapView.current, MapAnnotation(Polygon.fromLngLats(points), state))
}

@Composable
fun PolylineAnnotation(points: List<Point>, init: PolylineAnnotationState.() -> Unit = {}) {
    val state = remember { PolylineAnnotationState() }
    state.init()
    Register(LocalMapView.current, MapAnnotation(LineString.fromLngLats(points), state))
}
