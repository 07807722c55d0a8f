/*
 * Closed set of actions the listing map screen passes on, so a when over them can be exhaustive.
 * Object events carry no data, while the others carry the visible bounds, a style name, a tapped
 * ad or ad changes.
 */
package tj.somon.somontj.ui.listing.map

import com.mapbox.maps.CoordinateBounds
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.base.AdChanges

sealed class ListingMapboxEvent {
    data object Back : ListingMapboxEvent()
    data object ChangeIsNeedZoomInDefaultState : ListingMapboxEvent()
    data object MyLocationPermissionGranted : ListingMapboxEvent()
    data object OnSwitchViewClick : ListingMapboxEvent()
    data class BoundingBoxChanged(val bounds: CoordinateBounds) : ListingMapboxEvent()
    data class MapTypeChanged(val mapStyle: String) : ListingMapboxEvent()
    data class OnAdClickAction(val ad: LiteAd) : ListingMapboxEvent()
    data class UpdateAds(val adChanges: AdChanges) : ListingMapboxEvent()

}
