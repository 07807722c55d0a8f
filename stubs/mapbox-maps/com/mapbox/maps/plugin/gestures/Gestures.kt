// Stand-in for the Mapbox Maps SDK v11 gestures plugin (not served here): which gestures the map takes, and the
// listeners told of a tap on the map with the map point tapped.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

class GesturesPlugin internal constructor() {
    var rotateEnabled = true
    var pitchEnabled = true
    var scrollEnabled = true
    var pinchToZoomEnabled = true
    var quickZoomEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
    private val clickListeners = mutableListOf<OnMapClickListener>()

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.add(listener)
    }

    fun removeOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.remove(listener)
    }

    /** Listeners are asked in turn until one takes the click. */
    internal fun click(point: Point) {
        for (listener in clickListeners.toList()) if (listener.onMapClick(point)) return
    }
}

val MapView.gestures: GesturesPlugin get() = gesturesPlugin
