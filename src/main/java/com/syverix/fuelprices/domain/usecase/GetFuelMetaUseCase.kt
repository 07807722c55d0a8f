/*
 * Invoking this use case delegates directly to the repository's metadata call, passing its Result
 * through untouched.
 */
package com.syverix.fuelprices.domain.usecase

import com.syverix.fuelprices.domain.model.FuelMeta
import com.syverix.fuelprices.domain.repository.FuelPricesRepository

class GetFuelMetaUseCase(
    private val repository: FuelPricesRepository
) {
    suspend operator fun invoke(): Result<FuelMeta> =
        repository.getMeta()
}
