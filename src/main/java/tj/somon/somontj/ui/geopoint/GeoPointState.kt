/*
 * Puts screen state and one-shot effects in one sealed BaseState hierarchy, so a single type
 * carries both. UiState passes isSingleAction false, while every Effect member keeps the default
 * true.
 */
package tj.somon.somontj.ui.geopoint

import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.aldenex.base.BaseState

sealed class GeoPointState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val locationName: String = "",
        val markerLocation: Point? = null,
        val userLocation: Point? = null,
        val isEnabledSelection: Boolean = false,
        val needZoom: Boolean = false,
    ) : GeoPointState(isSingleAction = false)

    sealed interface Effect {
        data object Finish : GeoPointState()
        data class SaveCoordinates(val coordinates: LatLng, val selector: String) :
            GeoPointState()
    }
}
