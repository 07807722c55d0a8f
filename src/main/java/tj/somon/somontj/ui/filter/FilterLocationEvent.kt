/*
 * Closed set of events for a location filter map screen. It covers choosing a place, drawing a
 * circle or polygon area, changing the map style, and camera, bounds and load updates. The objects
 * carry no data; the classes carry the values each change needs.
 */
package tj.somon.somontj.ui.filter

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CoordinateBounds

import tj.somon.somontj.model.District

sealed class FilterLocationEvent {
    object MyLocationEvent : FilterLocationEvent()
    class DistEvent protected constructor() : FilterLocationEvent() {
        /**
         * district and center are lateinit, so reading either one before it is assigned throws.
         */
        lateinit var district: District
        lateinit var center: LatLng
    }

    object AllCountryEvent : FilterLocationEvent()
    class CityEvent(val city: LocationFilter, val center: LatLng) : FilterLocationEvent()

    data class MapTypeClicked(val newStyle: String) : FilterLocationEvent()

    class CirceAreaCenterEvent(val center: Point) : FilterLocationEvent()
    class CirceAreaRadiusEvent(val radius: Int) : FilterLocationEvent()
    object MyLocationClicked : FilterLocationEvent()

    data class PolygonConvertion(val points: List<Point>) : FilterLocationEvent()

    object ResetPolygon : FilterLocationEvent()

    /**
     * The two flags report whether the camera or the zoom changed along with the new bounds.
     */
    data class BoundingBoxChanged(
        val bounds: CoordinateBounds,
        val isCameraChanged: Boolean,
        val isZoomChanged: Boolean,
    ) : FilterLocationEvent()

    object MapLoaded : FilterLocationEvent()

    data class CameraChangedEvent(val changed: CameraChanged) : FilterLocationEvent()
}
