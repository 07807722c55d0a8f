/*
 * Events a geo-point screen can raise: toggling selection, an idle map location as a Mapbox Point,
 * a zoom flag, save and back.
 */
package tj.somon.somontj.ui.geopoint

import com.mapbox.geojson.Point

sealed class GeoPointEvent {
    data class SelectionModeChanged(val isSelectEnabled: Boolean) : GeoPointEvent()
    data class UpdateIdleLocation(val point: Point) : GeoPointEvent()
    data class ZoomChanged(val needZoom: Boolean) : GeoPointEvent()
    data object OnSaveClickAction : GeoPointEvent()
    data object Back : GeoPointEvent()
}
