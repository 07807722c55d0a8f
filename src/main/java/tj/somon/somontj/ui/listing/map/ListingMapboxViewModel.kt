/*
 * Runs the map listing screen. processUIEvent turns events into navigation, state changes or
 * one-off effects. One UiState copy is kept; every state change goes through updateUiState, which
 * stores and emits it, while effects go straight to sendStateToUi. Tapping an ad logs analytics,
 * opens a bottom sheet whose callbacks come back as effects or state, then marks the ad viewed and
 * selected.
 */
package tj.somon.somontj.ui.listing.map

import android.util.TypedValue

import androidx.fragment.app.FragmentManager

import com.syverix.bazaraki.R
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationService
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.maps.CoordinateBounds
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand

import timber.log.Timber

import tj.somon.somontj.extension.hasValidCoordinates
import tj.somon.somontj.extension.toLatLngBounds
import tj.somon.somontj.extension.toMapRegion
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment

class ListingMapboxViewModel(
    private val fragmentManager: FragmentManager,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker
) : BaseViewModel<ListingMapboxEvent, ListingMapboxState>() {
    private val viewedAds = hashMapOf<Long, Boolean>()

    /**
     * Only updateUiState should assign this, so the stored copy and the emitted one stay the same.
     */
    private var uiState: ListingMapboxState.UiState = ListingMapboxState.UiState()

    /**
     * Runs before any event, so the first emitted state already has the country center and default
     * zoom.
     */
    init {
        moveCameraToInitialPosition()
    }

    override fun getDefaultScreenState(): ListingMapboxState = uiState

    override fun processUIEvent(event: ListingMapboxEvent) {
        when (event) {
            is ListingMapboxEvent.OnAdClickAction -> onAdClickAction(event.ad)
            is ListingMapboxEvent.Back -> navigate(NavigationCommand.Back)
            is ListingMapboxEvent.OnSwitchViewClick -> navigate(
                NavigationCommand.To(
                    R.id.actionNewBuildingList
                )
            )

            is ListingMapboxEvent.MapTypeChanged -> updateUiState(uiState.copy(mapStyle = event.mapStyle))
            is ListingMapboxEvent.ChangeIsNeedZoomInDefaultState -> updateUiState(uiState.copy(isNeedZoom = false))
            is ListingMapboxEvent.MyLocationPermissionGranted -> handleMyLocationClick()
            is ListingMapboxEvent.BoundingBoxChanged -> onCameraIdle(event.bounds)
            is ListingMapboxEvent.UpdateAds -> updatedAds(event.adChanges)
        }
    }

    /**
     * Replaces the whole ad list and flags loading as done. selectedItemId and the camera fields
     * stay as they were.
     */
    fun updatedAds(adChanges: AdChanges) {
        updateUiState(
            uiState.copy(
                ads = adChanges.mAds,
                isAdsLoaded = true
            )
        )
    }

    /**
     * Emits OnCameraIdle only when the region has valid coordinates and converts to non-null
     * bounds; otherwise the move is silently dropped.
     */
    fun onCameraIdle(bound: CoordinateBounds) {
        val mapRegion = bound.toMapRegion()
        if (mapRegion.hasValidCoordinates()) {
            val latLngBounds = mapRegion.toLatLngBounds()
            latLngBounds?.let {
                sendStateToUi(ListingMapboxState.Effect.OnCameraIdle(it))
            }
        }
    }

    private fun handleMyLocationClick() {

        val locationService: LocationService = LocationServiceFactory.getOrCreate()
        // Zero intervals and zero displacement with the highest accuracy level.
        val request: LocationProviderRequest = LocationProviderRequest.Builder()
            .interval(IntervalSettings.Builder().interval(0L).minimumInterval(0L).maximumInterval(0L).build())
            .displacement(0F)
            .accuracy(AccuracyLevel.HIGHEST)
            .build()
        val result: Expected<LocationError, DeviceLocationProvider> =
            locationService.getDeviceLocationProvider(request)
        // On an error result, the warning is logged and the provider is null, so the click does
        // nothing.
        val locationProvider: DeviceLocationProvider? = if (result.isValue) {
            result.value!!
        } else {
            Timber.w("Failed to get device location provider")
            null
        }


        // Centers on the last known location with isNeedZoom true and zoom null, unlike the start
        // position, which sets a zoom.
        locationProvider?.getLastLocation { location ->
            updateUiState(
                uiState.copy(
                    isNeedZoom = true,
                    location = location,
                    zoom = null
                )
            )
        }
    }

    /**
     * Logs the first click, wires the sheet's callbacks, shows it, then marks the ad viewed and
     * selected.
     */
    fun onAdClickAction(advert: LiteAd) {
        eventTracker.logEvent(
            Event.AdvertFirstClick(Analytics.Page.LISTING, advert.id, advert.category),
            AnalyticsType.ANALYTICS3
        )
        val adDetailBottomSheet = MapAdvertBottomSheetFragment.newInstance(advert)
        // The second-click event logs the outer advert's id and category, while the effect carries
        // the ad the sheet passes back.
        adDetailBottomSheet.onItemClickAction = { ad ->
            adDetailBottomSheet.eventTracker.logEvent(
                Event.AdvertSecondClick(Analytics.Page.LISTING, advert.id, advert.category),
                AnalyticsType.ANALYTICS3
            )
            sendStateToUi(ListingMapboxState.Effect.OnItemClickAction(ad))
        }
        adDetailBottomSheet.onFavoriteClickAction = { ad, isChecked ->
            sendStateToUi(ListingMapboxState.Effect.OnFavoriteClickAction(ad, isChecked))
        }
        // Closing the sheet clears the selection.
        adDetailBottomSheet.onClose = {
            updateUiState(uiState.copy(selectedItemId = null))
        }
        adDetailBottomSheet.show(fragmentManager)
        updateAdItem(advert)
    }

    fun updateAdItem(ad: LiteAd) {
        // apply sets viewed on the object already in the list. If the id is not in the list, the
        // method returns and nothing is selected. Example: with ads of ids 1 and 2 and a click on
        // 2, ad 2 is flagged and selectedItemId becomes 2.
        val viewedAd = uiState.ads.firstOrNull { it.id == ad.id }?.apply {
            viewed = true
        } ?: return
        val updatedAds = uiState.ads.map {
            if (it.id == ad.id) viewedAd else it
        }
        updateUiState(uiState.copy(ads = updatedAds, selectedItemId = ad.id.toLong()))
    }

    /**
     * Saves the state before sending it, so later copy() calls build on what the UI last got.
     */
    fun updateUiState(uiState: ListingMapboxState.UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    fun moveCameraToInitialPosition() {
        // One TypedValue is reused; each getValue call overwrites it, so lat is read before lng is
        // fetched.
        val value = TypedValue()
        resources.resources().getValue(R.dimen.country_center_lat, value, true)
        val lat: Double = value.float.toDouble()

        resources.resources().getValue(R.dimen.country_center_lng, value, true)
        val lng: Double = value.float.toDouble()

        val location = Location.Builder().latitude(lat).longitude(lng).build()
        // The integer resource is widened to Double for the zoom field.
        val zoomLevel: Double = resources.resources().getInteger(R.integer.default_zoom).toDouble()

        updateUiState(
            uiState.copy(
                isNeedZoom = true,
                location = location,
                zoom = zoomLevel
            )
        )
    }

    interface Factory : BaseViewModelFactory<FragmentManager, ListingMapboxViewModel>
}
