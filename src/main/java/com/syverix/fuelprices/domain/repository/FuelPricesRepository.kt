/*
 * Contract for loading fuel metadata, banner data and station lists; every call suspends and wraps
 * its outcome in a Result.
 */
package com.syverix.fuelprices.domain.repository

import com.syverix.fuelprices.domain.model.FuelBannerData
import com.syverix.fuelprices.domain.model.FuelMeta
import com.syverix.fuelprices.domain.model.FuelStation

interface FuelPricesRepository {
    suspend fun getMeta(): Result<FuelMeta>
    suspend fun getBannerData(): Result<FuelBannerData>
    suspend fun getStations(fuelType: String, district: String): Result<List<FuelStation>>
}
