package tj.somon.somontj.ui.listing

import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import kotlinx.parcelize.Parcelize

/**
 * What a listing view keeps across recreation: the list's scroll state and, on the map, the
 * camera and the selected ad's internal key.
 */
@Parcelize
data class ListingViewState(
    var scrollState: Parcelable? = null,
    var mapCameraPosition: LatLng? = null,
    var mapCameraZoom: Float? = null,
    var selectedAdKey: String? = null,
) : Parcelable
