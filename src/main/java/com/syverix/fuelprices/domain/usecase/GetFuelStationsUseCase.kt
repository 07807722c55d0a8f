/*
 * Callable use case that passes fuel type and district, in that order, to the repository's station
 * query and returns its Result.
 */
package com.syverix.fuelprices.domain.usecase

import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.domain.repository.FuelPricesRepository

class GetFuelStationsUseCase(
    private val repository: FuelPricesRepository
) {
    suspend operator fun invoke(fuelType: String, district: String): Result<List<FuelStation>> =
        repository.getStations(fuelType, district)
}
