/*
 * Inputs the map screen sends to its view model, from loading and filter changes to taps and popup
 * dismissal.
 */
package com.syverix.fuelprices.ui.map

sealed class FuelMapEvent {
    data object LoadInitialData : FuelMapEvent()
    data class ViewModeToggled(val mode: FuelMapViewMode) : FuelMapEvent()
    class DistrictChanged(val district: String) : FuelMapEvent()
    data class FuelTypeChanged(val fuelType: String) : FuelMapEvent()
    data class StationTapped(val stationId: Int) : FuelMapEvent()
    /**
     * Unlike StationTapped, this is a plain class, so two events for the same station never
     * compare equal.
     */
    class ListItemTapped(val stationId: Int) : FuelMapEvent()
    data object PopupDismissed : FuelMapEvent()
}
