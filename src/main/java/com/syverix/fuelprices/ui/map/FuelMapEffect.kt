/*
 * One-off camera commands for the map: center on a station, center on a district at a zoom, or fit
 * every station.
 */
package com.syverix.fuelprices.ui.map

sealed class FuelMapEffect {
    data class CenterOnStation(
        val latitude: Double,
        val longitude: Double,
        val stationId: Int,
    ) : FuelMapEffect()
    class CenterOnDistrict(
        val latitude: Double,
        val longitude: Double,
        val zoom: Double,
    ) : FuelMapEffect()
    data object FitAllStations : FuelMapEffect()
}
