/*
 * Defines what the map listing screen can be told to show. UiState is the one lasting state, built
 * with isSingleAction false, and holds the ads, the selected ad, the camera target and zoom, the
 * map style and the filter chips. The classes nested under Effect keep the default true and carry
 * one-off signals for camera idle, a favorite toggle and an item click.
 */
package tj.somon.somontj.ui.listing.map

import com.google.android.gms.maps.model.LatLngBounds
import com.mapbox.common.location.Location
import com.aldenex.base.BaseState
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.fastfilter.FastFilterItem

/**
 * Subclasses pass false for the lasting UiState and leave the default true for the one-off effect
 * classes.
 */
sealed class ListingMapboxState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Each change is made with copy(); the view model keeps the latest instance and sends it again
     * whole.
     */
    data class UiState(
        val ads: List<LiteAd> = emptyList(),
        val selectedItemId: Long? = null,
        val isNeedZoom: Boolean = true,
        val isRefreshing: Boolean = false,
        val placesTitle: String? = null,
        val fastFilterItems: List<FastFilterItem> = emptyList(),
        val location: Location? = null,
        val mapStyle: String = "mapbox://styles/mapbox/streets-v12",
        val zoom: Double? = null,
        val isAdsLoaded: Boolean = false
    ) : ListingMapboxState(false)

    sealed interface Effect {
        data class OnCameraIdle(val bound: LatLngBounds) : ListingMapboxState()
        data class OnFavoriteClickAction(val ad: LiteAd, val isChecked: Boolean) : ListingMapboxState()
        data class OnItemClickAction(val ad: LiteAd) : ListingMapboxState()
    }
}
