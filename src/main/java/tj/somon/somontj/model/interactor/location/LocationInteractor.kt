/*
 * Keeps one shared state of the location hint shown for an ad filter and publishes it as a
 * StateFlow that starts from LocationModel.DEFAULT. updateLocation picks a source in a fixed
 * order: an explicit point first, then a drawn polygon, then the location-filter table. Point
 * lookups resolve a place name asynchronously through CityInteractor. Every path ends by copying
 * the current filter with a new name, measure unit and selection flag, together with the AdFilter
 * that produced it.
 */
package tj.somon.somontj.model.interactor.location

import android.content.res.Resources

import com.syverix.bazaraki.R
import com.syverix.presentation.locationfilter.LocationFilterTable

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import tj.somon.somontj.Application
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.FilterArea

@Singleton
class LocationInteractor @Inject constructor(
    private val cityInteractor: CityInteractor,
    private val resources: Resources
) {

    private val _locationFlow = MutableStateFlow(LocationModel.DEFAULT)
    /**
     * Exposed read-only, so only this class changes the state.
     */
    val locationFlow: Flow<LocationModel>
        get() = _locationFlow.asStateFlow()

    fun updateLocation(adFilter: AdFilter) {
        when {
            adFilter.location != null -> applyHintByPoint(location = adFilter.location!!, source = adFilter)
            adFilter.mapPolygon != null -> {
                val filterArea = FilterArea().apply {
                    locationName = resources.getString(R.string.filter_location_drawn_area)
                    polygon = true
                }
                showSearchHintByArea(filterArea, adFilter)
            }

            else -> showSearchHintByLocationFilter(adFilter.locationFilter, adFilter)
        }
    }

    /**
     * Falls back to the custom-location label on a lookup error, keeping the point's radius. The
     * returned Disposable is not kept by updateLocation.
     */
    private fun applyHintByPoint(location: LocationArea, source: AdFilter): Disposable =
        cityInteractor.geoPointName(location.toLatLng()).subscribeBy(
            onError = {
                val filterArea = FilterArea().apply {
                    locationName = resources.getString(R.string.custom_location)
                    radius = location.radius
                }
                showSearchHintByArea(filterArea, source)
            },
            onSuccess = { cities ->
                val filterArea = FilterArea().apply {
                    // joinToString uses ", ", so cities "A" and "B" give "A, B". An empty list
                    // gives "", which selects the custom-location label.
                    locationName = cities.joinToString { it.name }.takeIf { it.isNotEmpty() }
                        ?: resources.getString(R.string.custom_location)
                    radius = location.radius
                }
                showSearchHintByArea(filterArea, source)
            }
        )

    /**
     * An area hint always has an empty measure unit and is always marked selected.
     */
    private fun showSearchHintByArea(area: FilterArea, source: AdFilter) {
        val title = area.getCaption(Application.instance)
        // update applies the copy atomically against the latest value, so concurrent callers do
        // not overwrite each other's fields.
        _locationFlow.update { current ->
            current.copy(
                filter = current.filter.copy(
                    name = title,
                    measureUnit = "",
                    isSelected = true
                ),
                adFilter = source
            )
        }
    }

    private fun showSearchHintByLocationFilter(locationFilter: LocationFilterTable, source: AdFilter) {
        // An empty display name is replaced by the "all country" title.
        val defaultPlaceTitle = locationFilter.displayName.ifEmpty { getDefaultPlaceTitle() }
        // The hint is marked selected only when at least one location filter is chosen.
        val suggestionRequest = locationFilter.selectedLocationFilters.isNotEmpty()

        _locationFlow.update { current ->
            current.copy(
                filter = current.filter.copy(
                    name = defaultPlaceTitle,
                    measureUnit = locationFilter.moreDisplayCountText,
                    isSelected = suggestionRequest
                ),
                adFilter = source
            )
        }
    }

    /**
     * Formats the all_country string with the country string as its argument.
     */
    private fun getDefaultPlaceTitle(): String = resources.getString(R.string.all_country, resources.getString(R.string.country))
}
