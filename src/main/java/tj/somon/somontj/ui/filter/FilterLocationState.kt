/*
 * Immutable snapshot of the location filter map screen: device location, mode, map style,
 * requested camera target or points, default area, current ad filter and freehand drawing data.
 */
package tj.somon.somontj.ui.filter

import androidx.compose.ui.graphics.Path
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.ui.filter.viewmodel.LocationMode
import javax.inject.Inject

data class FilterLocationState @Inject constructor(
    val location: Location? = null,
    val locationMode: LocationMode? = null,
    val mapStyle: String = "mapbox://styles/mapbox/streets-v12",
    val cameraOptions: CameraOptions? = null,
    val cameraPoints: List<Point>? = null,
    val defaultPosition: LocationArea? = null,
    val filter: AdFilter = AdFilter.Builder().build(),
    val drawEnabled: Boolean = false,
    val drawPath: Path? = null,
    val drawPathToMap: List<android.graphics.Point>? = null,
) {
    /**
     * True when either a camera target or a list of points is set; only when both are null does it
     * report no move.
     */
    fun isInMove(): Boolean {
        return cameraOptions != null || cameraPoints != null
    }
}
