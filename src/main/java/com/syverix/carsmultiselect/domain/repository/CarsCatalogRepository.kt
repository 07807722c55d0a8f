/*
 * Defines the suspend data contract the use cases call: loading the car catalog and counting ads
 * for a query, both returning Result.
 */
package com.syverix.carsmultiselect.domain.repository

import com.syverix.carsmultiselect.domain.model.AdsCount
import com.syverix.carsmultiselect.domain.model.CarsCatalog
import com.syverix.carsmultiselect.domain.model.CountQuery

interface CarsCatalogRepository {
    suspend fun getCatalog(): Result<CarsCatalog>

    suspend fun countAds(query: CountQuery): Result<AdsCount>
}
