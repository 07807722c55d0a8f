/*
 * Holds a map circle's center point and radius, defaulting to the origin and zero.
 */
package tj.somon.somontj.ui.filter

import com.mapbox.geojson.Point

data class DrawCircle(
    val center: Point = Point.fromLngLat(0.0, 0.0),
    val radius: Double = 0.0,
)
