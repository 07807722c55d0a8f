/*
 * Kotlinx serializable response pairing an enabled flag with driving license categories; absent
 * fields decode to their defaults.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DrivingLicenseCategoriesResponseDto(
    val enabled: Boolean = false,
    val categories: List<DrivingLicenseCategoryDto> = emptyList()
)
