// Stand-in for the Mapbox Maps SDK v11 (native renderer, not served here): the map view. It draws no map; it holds
// the MapboxMap (camera, style, events), the annotations the app gives it, and reports taps to the gestures plugin's
// click listeners with the map point under the finger.
package com.mapbox.maps

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

class MapView(context: Context) : FrameLayout(context) {
    val mapboxMap: MapboxMap = MapboxMap(this)

    /** What the app has put on the map: point, circle, polygon, polyline and view annotations. */
    val annotations: MutableList<Any> = mutableListOf()

    internal val gesturesPlugin = GesturesPlugin()
    internal val locationPlugin = LocationComponentPlugin()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val point = mapboxMap.coordinateForPixel(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
            gesturesPlugin.click(point)
        }
        return true
    }
}
