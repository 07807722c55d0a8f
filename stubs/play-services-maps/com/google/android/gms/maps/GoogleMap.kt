// Stand-in for Google Maps' GoogleMap (play-services-maps; see SupportMapFragment.kt): it draws no map. It keeps the
// camera (target and zoom within the zoom preferences), the map type and style, the markers and circles the app adds;
// each marker is a view of its icon at its point (Web Mercator, 256 dp tiles), and a tap on it goes to the marker
// click listener, whose refusal moves the camera to the marker as the real map does. Camera moves are at once; an
// animated move with a callback finishes after its duration, or is cancelled by the next move.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.sinh
import kotlin.math.tan

class GoogleMap internal constructor(private val view: FrameLayout) {
    private val main = Handler(Looper.getMainLooper())
    private val markers = mutableListOf<Marker>()
    private val circles = mutableListOf<Circle>()
    private var markerClickListener: OnMarkerClickListener? = null
    private var pendingAnimation: Pair<CancelableCallback, Runnable>? = null
    private var minZoom = 2f
    private var maxZoom = 21f
    private var style: MapStyleOptions? = null

    internal var target = LatLng(0.0, 0.0)
        private set
    internal var zoom = minZoom
        private set

    val uiSettings = UiSettings()

    var mapType: Int = MAP_TYPE_NORMAL

    init {
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> markers.forEach(::place) }
    }

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        this.style = style
        return true
    }

    fun setMaxZoomPreference(maxZoomPreference: Float) {
        maxZoom = maxZoomPreference
        move(target, zoom)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker {
        val icon = ImageView(view.context)
        val marker = Marker(options, icon, ::place)
        icon.setOnClickListener {
            if (markerClickListener?.onMarkerClick(marker) != true) animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        }
        markers += marker
        view.addView(icon, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        place(marker)
        return marker
    }

    fun addCircle(options: CircleOptions): Circle = Circle(options).also { circles += it }

    /** Removes every marker and circle. */
    fun clear() {
        markers.forEach { view.removeView(it.view) }
        markers.clear()
        circles.clear()
    }

    fun moveCamera(update: CameraUpdate) {
        val (newTarget, newZoom) = update.move(this)
        move(newTarget, newZoom)
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        moveCamera(update)
        if (callback == null) return
        val finish = Runnable {
            pendingAnimation = null
            callback.onFinish()
        }
        pendingAnimation = callback to finish
        main.postDelayed(finish, durationMs.toLong())
    }

    private fun move(newTarget: LatLng, newZoom: Float) {
        pendingAnimation?.let { (callback, finish) ->
            pendingAnimation = null
            main.removeCallbacks(finish)
            callback.onCancel()
        }
        target = newTarget
        zoom = newZoom.coerceIn(minZoom, maxZoom)
        markers.forEach(::place)
    }

    /** Puts a marker's view with its anchor on its point under the camera. */
    private fun place(marker: Marker) {
        val (width, height) = size()
        val (cx, cy) = project(target, zoom)
        val (x, y) = project(marker.position, zoom)
        val image = marker.view.drawable
        marker.view.translationX = (x - cx + width / 2.0 - marker.anchorU * (image?.intrinsicWidth ?: 0)).toFloat()
        marker.view.translationY = (y - cy + height / 2.0 - marker.anchorV * (image?.intrinsicHeight ?: 0)).toFloat()
    }

    internal fun size(): Pair<Int, Int> = view.width to view.height

    private fun worldSize(zoom: Float) = 256.0 * view.resources.displayMetrics.density * Math.pow(2.0, zoom.toDouble())

    internal fun project(point: LatLng, zoom: Float): Pair<Double, Double> {
        val size = worldSize(zoom)
        val latitude = Math.toRadians(point.latitude.coerceIn(-85.0511, 85.0511))
        return Pair((point.longitude + 180) / 360 * size, (1 - ln(tan(Math.PI / 4 + latitude / 2)) / Math.PI) / 2 * size)
    }

    internal fun unproject(x: Double, y: Double, zoom: Float): LatLng {
        val size = worldSize(zoom)
        return LatLng(Math.toDegrees(atan(sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_HYBRID = 4
    }
}
