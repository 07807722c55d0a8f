// Stand-in for the Mapbox Maps compose extension (not served here): annotations on the map. Each registers with the
// stand-in MapView while it is composed (MapView.annotations); view annotations and point icons are laid out over the
// map at their point's screen position, which follows the camera.
package com.mapbox.maps.extension.compose.annotation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.compose.LocalMapView
import kotlin.math.roundToInt

/** One annotation as the map holds it: its geometry and its options or state. */
data class MapAnnotation(val geometry: Geometry?, val state: Any)

class IconImage internal constructor(val painter: Painter)

@Composable
fun rememberIconImage(key: Any, painter: Painter): IconImage = remember(key) { IconImage(painter) }

@Composable
fun ViewAnnotation(options: ViewAnnotationOptions, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val mapView = LocalMapView.current
    Register(mapView, MapAnnotation(options.geometry, options))
    val point = options.geometry as? Point ?: return
    if (options.visible) Box(modifier.atPoint(mapView, point, bottomAnchored = false)) { content() }
}

/** Adds the annotation to the view while it is composed. */
@Composable
internal fun Register(mapView: MapView, annotation: MapAnnotation) {
    DisposableEffect(mapView, annotation) {
        mapView.annotations.add(annotation)
        onDispose { mapView.annotations.remove(annotation) }
    }
}

/** Places the content centred on the point, or with its bottom centre on it. */
internal fun Modifier.atPoint(mapView: MapView, point: Point, bottomAnchored: Boolean): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
    layout(placeable.width, placeable.height) {
        val at = mapView.mapboxMap.pixelForCoordinate(point)
        val y = if (bottomAnchored) placeable.height else placeable.height / 2
        placeable.place(at.x.roundToInt() - placeable.width / 2, at.y.roundToInt() - y)
    }
}

@Composable
internal fun PointIcon(mapView: MapView, point: Point, icon: IconImage, modifier: Modifier, bottomAnchored: Boolean) {
    Image(painter = icon.painter, contentDescription = null, modifier = modifier.atPoint(mapView, point, bottomAnchored))
}
