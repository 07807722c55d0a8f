/*
 * Thin suspending wrapper: invoking the use case forwards straight to the repository's banner call
 * and returns its Result unchanged.
 */
package com.syverix.fuelprices.domain.usecase

import com.syverix.fuelprices.domain.model.FuelBannerData
import com.syverix.fuelprices.domain.repository.FuelPricesRepository

class GetFuelBannerDataUseCase(
    private val repository: FuelPricesRepository
) {
    suspend operator fun invoke(): Result<FuelBannerData> =
        repository.getBannerData()
}
