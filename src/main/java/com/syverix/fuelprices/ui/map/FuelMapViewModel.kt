/*
 * Drives a fuel-price map screen: UI events enter through onEvent, and the handlers update one
 * FuelMapState held in a StateFlow. Initial loading first fetches metadata (fuel types and
 * districts) to set default filters, then fetches stations for those filters, and each filter
 * change fetches stations again. One-off camera commands go out on the effect flow and analytics
 * pairs of event name and parameters go out on the analytics flow, both emitted from
 * viewModelScope coroutines. Every state write copies _state.value, so fields that are not named
 * keep their previous values.
 */
package com.syverix.fuelprices.ui.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.fuelprices.domain.usecase.GetFuelMetaUseCase
import com.syverix.fuelprices.domain.usecase.GetFuelStationsUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FuelMapViewModel(
    private val getFuelStationsUseCase: GetFuelStationsUseCase,
    private val getFuelMetaUseCase: GetFuelMetaUseCase
) : ViewModel() {

    /**
     * Starts from FuelMapState defaults until the first load fills in filters and stations.
     */
    private val _state = MutableStateFlow(FuelMapState())
    val state: StateFlow<FuelMapState> = _state.asStateFlow()

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the effect, and
     * an effect emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<FuelMapEffect>()
    val effect: SharedFlow<FuelMapEffect> = _effect.asSharedFlow()

    /**
     * Has the same no-replay delivery as effect, so analytics emitted before the screen collects
     * are dropped.
     */
    private val _analytics = MutableSharedFlow<Pair<String, Map<String, Any?>>>()
    val analytics: SharedFlow<Pair<String, Map<String, Any?>>> = _analytics.asSharedFlow()

    /**
     * Routes each event to a public handler, and those handlers can also be called directly.
     */
    fun onEvent(event: FuelMapEvent) {
        when (event) {
            is FuelMapEvent.LoadInitialData -> loadInitialData()
            is FuelMapEvent.FuelTypeChanged -> onFuelTypeChanged(event.fuelType)
            is FuelMapEvent.DistrictChanged -> onDistrictChanged(event.district)
            is FuelMapEvent.StationTapped -> onStationTapped(event.stationId)
            is FuelMapEvent.PopupDismissed -> onPopupDismissed()
            is FuelMapEvent.ViewModeToggled -> onViewModeToggled(event.mode)
            is FuelMapEvent.ListItemTapped -> onListItemTapped(event.stationId)
        }
    }

    /**
     * Meta and stations load one after the other in a single coroutine, so fuel_map_open reports
     * the defaults only after the station request has finished. If meta fails, the coroutine
     * returns early and no stations are requested. The fuel type falls back to unleaded_95 when
     * the list is empty or its first key is empty.
     */
    fun loadInitialData() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)

            val metaResult = getFuelMetaUseCase()
            metaResult.fold(
                onSuccess = { meta ->
                    // Loading stays on until the stations have been fetched
                    _state.value = _state.value.copy(
                        fuelTypes = meta.fuelTypes,
                        districts = meta.districts,
                        selectedFuelType = meta.fuelTypes.firstOrNull()?.key.orEmpty().ifEmpty { "unleaded_95" },
                        selectedDistrict = "all"
                    )
                },
                onFailure = { e ->
                    _state.value = _state.value.copy(
                        isLoading = false,
                        error = e.message.orEmpty().ifEmpty { "Failed to load fuel prices" }
                    )
                    trackAnalytics("fuel_map_error", mapOf("error_type" to "meta_load_failed"))
                    return@launch
                }
            )

            // Runs only after meta succeeds, and fuel_map_open is tracked afterwards whether
            // stations succeed or fail.
            loadStationsInternal()

            trackAnalytics(
                "fuel_map_open", mapOf(
                    "default_fuel_type" to state.value.selectedFuelType,
                    "default_district" to state.value.selectedDistrict
                )
            )
        }
    }

    /**
     * Unlike loadInitialData, this also resets isEmptyResult. Overlapping calls are not cancelled,
     * so whichever request finishes last sets the stations.
     */
    fun loadStations() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null, isEmptyResult = false)
            loadStationsInternal()
        }
    }

    /**
     * Callers must set isLoading first. Success clears isRefreshing, while failure keeps the
     * previous stations list and leaves isRefreshing unchanged.
     */
    suspend fun loadStationsInternal() {
        // The request uses the filters captured before it starts; the result is applied to the latest state
        val currentState = _state.value
        val result = getFuelStationsUseCase(
            fuelType = currentState.selectedFuelType,
            district = currentState.selectedDistrict
        )

        result.fold(
            onSuccess = { stations ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    stations = stations.toImmutableList(),
                    error = null,
                    isRefreshing = false,
                    isEmptyResult = stations.isEmpty()
                )
                if (stations.isNotEmpty()) {
                    // Asks for a camera fit only when there are stations to frame.
                    _effect.emit(FuelMapEffect.FitAllStations)
                }
            },
            onFailure = { e ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = e.message.orEmpty().ifEmpty { "Failed to load fuel prices" }
                )
                trackAnalytics("fuel_map_error", mapOf("error_type" to "stations_load_failed"))
            }
        )
    }

    /**
     * Clears the selection because the selected station may be missing from the new result. The
     * analytics event reads the district from the state that was just updated.
     */
    fun onFuelTypeChanged(fuelType: String) {
        _state.value = _state.value.copy(selectedFuelType = fuelType, selectedStationId = null)
        trackAnalytics(
            "fuel_map_filter_change", mapOf(
                "fuel_type" to fuelType,
                "district" to state.value.selectedDistrict
            )
        )
        loadStations()
    }

    /**
     * Mirrors onFuelTypeChanged with the district filter.
     */
    fun onDistrictChanged(district: String) {
        _state.value = _state.value.copy(selectedDistrict = district, selectedStationId = null)
        trackAnalytics(
            "fuel_map_filter_change", mapOf(
                "fuel_type" to state.value.selectedFuelType,
                "district" to district
            )
        )
        loadStations()
    }

    /**
     * The selection is stored even when the id is not in the list, but the tap is tracked only for
     * a station that is found.
     */
    fun onStationTapped(stationId: Int) {
        _state.value = _state.value.copy(selectedStationId = stationId)
        val station = state.value.stations.find { it.id == stationId }
        if (station != null) {
            trackAnalytics(
                "fuel_map_station_tap", mapOf(
                    "station_name" to station.name,
                    "company_name" to station.companyName,
                    "price" to station.formattedPrice,
                    "fuel_type" to station.fuelType,
                    "price_category" to station.priceCategory.name.lowercase()
                )
            )
        }
    }

    fun onPopupDismissed() {
        _state.value = _state.value.copy(selectedStationId = null)
    }

    /**
     * Only switching to MAP with stations loaded triggers a fit. The mode is logged as a lowercase
     * enum name, for example MAP becomes map.
     */
    fun onViewModeToggled(mode: FuelMapViewMode) {
        _state.value = _state.value.copy(viewMode = mode)
        if (mode == FuelMapViewMode.MAP && state.value.stations.isNotEmpty()) {
            viewModelScope.launch {
                _effect.emit(FuelMapEffect.FitAllStations)
            }
        }
        trackAnalytics("fuel_map_view_toggle", mapOf("view_mode" to mode.name.lowercase()))
    }

    fun onListItemTapped(stationId: Int) {
        // An id missing from the current list is ignored, with no state change and no effect.
        val station = state.value.stations.find { it.id == stationId } ?: return
        _state.value = _state.value.copy(viewMode = FuelMapViewMode.MAP, selectedStationId = stationId)
        viewModelScope.launch {
            _effect.emit(FuelMapEffect.CenterOnStation(station.latitude, station.longitude, stationId))
        }
    }

    /**
     * Emits in its own coroutine so that non-suspending handlers can report events without waiting
     * for collectors.
     */
    fun trackAnalytics(eventName: String, params: Map<String, Any?>) {
        viewModelScope.launch {
            _analytics.emit(eventName to params)
        }
    }
}
