package com.syverix.fuelprices.ui.map

import com.syverix.fuelprices.domain.model.District
import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.domain.model.FuelType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults describe the state before any data arrives: loading is on and lists are empty. isEmptyResult
 * is stored separately, not derived from stations, so both must be updated together.
 */
data class FuelMapState(
    val isLoading: Boolean = true,
    val stations: ImmutableList<FuelStation> = persistentListOf(),
    val fuelTypes: ImmutableList<FuelType> = persistentListOf(),
    val districts: ImmutableList<District> = persistentListOf(),
    val selectedFuelType: String = "unleaded_95",
    val selectedDistrict: String = "all",
    val viewMode: FuelMapViewMode = FuelMapViewMode.MAP,
    val selectedStationId: Int? = null,
    val error: String? = null,
    val isRefreshing: Boolean = false,
    val isEmptyResult: Boolean = false,
)
