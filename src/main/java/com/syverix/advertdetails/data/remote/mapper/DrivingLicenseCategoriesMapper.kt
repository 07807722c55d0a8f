/*
 * Converts a driving-licence categories response into domain categories in response order,
 * dropping each entry whose key or label is empty.
 */
package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.DrivingLicenseCategoriesResponseDto
import com.syverix.advertdetails.domain.model.cv.DrivingLicenseCategory

class DrivingLicenseCategoriesMapper {
    fun mapToDomain(dto: DrivingLicenseCategoriesResponseDto): List<DrivingLicenseCategory> =
        dto.categories
            .filter { it.key.isNotEmpty() && it.label.isNotEmpty() }
            .map { DrivingLicenseCategory(key = it.key, label = it.label) }
}
