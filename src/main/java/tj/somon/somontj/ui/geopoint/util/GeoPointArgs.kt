/*
 * Carries the point-picker screen's inputs, and is parcelable so it can be passed between Android
 * components.
 */
package tj.somon.somontj.ui.geopoint.util

import com.google.android.gms.maps.model.LatLng
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoPointArgs(
    val defaultCoordinates: LatLng,
    val activityTitle: String,
    val placeTitle: String?,
    val location: LatLng?,
) : DomainModel
