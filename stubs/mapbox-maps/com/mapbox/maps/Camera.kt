// Stand-in for the Mapbox Maps SDK v11 (native renderer, not served here): camera and geometry value types.
package com.mapbox.maps

import com.mapbox.geojson.Point

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class ScreenCoordinate(val x: Double, val y: Double)

data class Size(val width: Float, val height: Float)

data class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun center(): Point = Point.fromLngLat(
        (southwest.longitude() + northeast.longitude()) / 2,
        (southwest.latitude() + northeast.latitude()) / 2,
    )
}

data class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double, val bearing: Double, val pitch: Double)

class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

fun CameraState.toCameraOptions(): CameraOptions =
    CameraOptions.Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch).build()

class CameraBoundsOptions private constructor(val minZoom: Double?, val maxZoom: Double?) {
    class Builder {
        private var minZoom: Double? = null
        private var maxZoom: Double? = null

        fun minZoom(minZoom: Double?) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Double?) = apply { this.maxZoom = maxZoom }
        fun build() = CameraBoundsOptions(minZoom, maxZoom)
    }
}

/** Events the map reports, and the callbacks that receive them. */
class CameraChanged(val cameraState: CameraState)
class MapIdle
class MapLoaded
class StyleLoaded

fun interface CameraChangedCallback { fun run(cameraChanged: CameraChanged) }
fun interface MapIdleCallback { fun run(mapIdle: MapIdle) }
fun interface MapLoadedCallback { fun run(mapLoaded: MapLoaded) }
fun interface StyleLoadedCallback { fun run(styleLoaded: StyleLoaded) }

fun interface Cancelable { fun cancel() }

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class MapboxExperimental

/** Web Mercator sizes: Mapbox tiles are 512 px at zoom 0. */
object Projection {
    private const val EARTH_CIRCUMFERENCE = 40075016.68557849

    @JvmStatic
    fun getMetersPerPixelAtLatitude(latitude: Double, zoom: Double): Double =
        Math.cos(Math.toRadians(latitude)) * EARTH_CIRCUMFERENCE / (512.0 * Math.pow(2.0, zoom))
}
