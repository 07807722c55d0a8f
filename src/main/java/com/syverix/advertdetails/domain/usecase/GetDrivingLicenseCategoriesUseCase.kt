/*
 * Fetches the driving licence categories through the advert repository and returns its Result as
 * it is, with no mapping or caching.
 */
package com.syverix.advertdetails.domain.usecase

import com.syverix.advertdetails.domain.model.cv.DrivingLicenseCategory
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository

class GetDrivingLicenseCategoriesUseCase(private val repository: AdvertDetailRepository) {
    suspend operator fun invoke(): Result<List<DrivingLicenseCategory>> = repository.getDrivingLicenseCategories()
}
