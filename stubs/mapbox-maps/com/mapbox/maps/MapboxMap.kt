// Stand-in for the Mapbox Maps SDK v11 (native renderer, not served here): the map's camera and events, without
// drawing. The camera moves at once (no animation) within the zoom bounds; every move is reported as a camera change
// and, once the next frame has passed with no further move, as idle, on the main thread. Screen and map coordinates
// convert by Web Mercator over the view's size.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.mapbox.geojson.Point
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sinh
import kotlin.math.tan

class MapboxMap internal constructor(private val view: View) {
    private val main = Handler(Looper.getMainLooper())
    private val camera = mutableStateOf(CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0))
    private var bounds = CameraBoundsOptions.Builder().minZoom(0.0).maxZoom(22.0).build()
    private val cameraChanged = mutableListOf<CameraChangedCallback>()
    private val mapIdle = mutableListOf<MapIdleCallback>()
    private val mapLoaded = mutableListOf<MapLoadedCallback>()
    private val styleLoaded = mutableListOf<StyleLoadedCallback>()
    private var moves = 0

    /** The camera as Compose state, so view annotations follow it. */
    internal val cameraSnapshot: State<CameraState> get() = camera

    val cameraState: CameraState get() = camera.value

    var style: Style? = null
        private set

    fun setCamera(options: CameraOptions) {
        val now = camera.value
        val zoom = (options.zoom ?: now.zoom).coerceIn(bounds.minZoom ?: 0.0, bounds.maxZoom ?: 22.0)
        val next = CameraState(options.center ?: now.center, options.padding ?: now.padding, zoom, options.bearing ?: now.bearing, options.pitch ?: now.pitch)
        camera.value = next
        val event = CameraChanged(next)
        val move = ++moves
        main.post {
            cameraChanged.toList().forEach { it.run(event) }
            // the map settles once it has drawn its last move: idle follows the next frame, unless the camera moved again
            Choreographer.getInstance().postFrameCallback { main.post { if (move == moves) mapIdle.toList().forEach { it.run(MapIdle()) } } }
        }
    }

    fun setBounds(options: CameraBoundsOptions) {
        bounds = options
        setCamera(CameraOptions.Builder().build())
    }

    /** Loads a style by URI; with no renderer or network it is ready at once. */
    fun loadStyle(styleUri: String) {
        val first = style == null
        style = Style(styleUri)
        main.post {
            styleLoaded.toList().forEach { it.run(StyleLoaded()) }
            if (first) mapLoaded.toList().forEach { it.run(MapLoaded()) }
        }
    }

    fun subscribeCameraChanged(callback: CameraChangedCallback): Cancelable = subscribe(cameraChanged, callback)

    fun subscribeMapIdle(callback: MapIdleCallback): Cancelable = subscribe(mapIdle, callback)

    /** A late subscriber to a map already loaded hears of it once. */
    fun subscribeMapLoaded(callback: MapLoadedCallback): Cancelable {
        if (style != null) main.post { callback.run(MapLoaded()) }
        return subscribe(mapLoaded, callback)
    }

    fun subscribeStyleLoaded(callback: StyleLoadedCallback): Cancelable {
        if (style != null) main.post { callback.run(StyleLoaded()) }
        return subscribe(styleLoaded, callback)
    }

    private fun <T> subscribe(list: MutableList<T>, callback: T): Cancelable {
        list.add(callback)
        return Cancelable { list.remove(callback) }
    }

    /**
     * Only center and zoom count here, on a flat north-up view with no padding, unlike the Mapbox
     * renderer, which takes bearing and pitch into account when it works out the visible bounds.
     */
    fun coordinateBoundsForCamera(options: CameraOptions): CoordinateBounds {
        val center = options.center ?: cameraState.center
        val zoom = options.zoom ?: cameraState.zoom
        val (cx, cy) = project(center, zoom)
        return CoordinateBounds(
            unproject(cx - width() / 2, cy + height() / 2, zoom),
            unproject(cx + width() / 2, cy - height() / 2, zoom),
        )
    }

    /**
     * The offset argument is ignored, and the fit assumes a north-up, untilted view whatever the
     * camera's bearing and pitch; Mapbox's own cameraForCoordinates shifts the center by the
     * offset and fits for the rotated, tilted camera.
     */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets? = null,
        maxZoom: Double? = null,
        offset: ScreenCoordinate? = null,
    ): CameraOptions {
        if (coordinates.isEmpty()) return camera
        val west = coordinates.minOf { it.longitude() }
        val east = coordinates.maxOf { it.longitude() }
        val south = coordinates.minOf { it.latitude() }
        val north = coordinates.maxOf { it.latitude() }
        val (x0, y0) = project(Point.fromLngLat(west, north), 0.0)
        val (x1, y1) = project(Point.fromLngLat(east, south), 0.0)
        val padding = coordinatesPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val availableWidth = (width() - padding.left - padding.right).coerceAtLeast(1.0)
        val availableHeight = (height() - padding.top - padding.bottom).coerceAtLeast(1.0)
        val fit = if (x1 - x0 <= 0.0 && y1 - y0 <= 0.0) 16.0
        else log2(min(availableWidth / (x1 - x0).coerceAtLeast(1e-9), availableHeight / (y1 - y0).coerceAtLeast(1e-9)))
        val zoom = min(fit, maxZoom ?: 22.0)
        return CameraOptions.Builder()
            .center(unproject((x0 + x1) / 2, (y0 + y1) / 2, 0.0))
            .zoom(zoom)
            .bearing(camera.bearing)
            .pitch(camera.pitch)
            .padding(camera.padding)
            .build()
    }

    /**
     * Like pixelForCoordinate, this treats the view center as the camera center and ignores
     * bearing, pitch and padding, which Mapbox applies when it converts between screen and map
     * points.
     */
    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val (cx, cy) = project(cameraState.center, cameraState.zoom)
        return unproject(cx - width() / 2 + pixel.x, cy - height() / 2 + pixel.y, cameraState.zoom)
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val state = camera.value
        val (cx, cy) = project(state.center, state.zoom)
        val (x, y) = project(coordinate, state.zoom)
        return ScreenCoordinate(x - cx + width() / 2, y - cy + height() / 2)
    }

    private fun width() = (if (view.width > 0) view.width else 512).toDouble()

    private fun height() = (if (view.height > 0) view.height else 512).toDouble()

    private fun worldSize(zoom: Double) = 512.0 * view.resources.displayMetrics.density * Math.pow(2.0, zoom)

    private fun project(point: Point, zoom: Double): Pair<Double, Double> {
        val size = worldSize(zoom)
        val latitude = Math.toRadians(point.latitude().coerceIn(-85.0511, 85.0511))
        return Pair((point.longitude() + 180) / 360 * size, (1 - ln(tan(Math.PI / 4 + latitude / 2)) / Math.PI) / 2 * size)
    }

    private fun unproject(x: Double, y: Double, zoom: Double): Point {
        val size = worldSize(zoom)
        return Point.fromLngLat(x / size * 360 - 180, Math.toDegrees(atan(sinh(Math.PI * (1 - 2 * y / size)))))
    }
}
