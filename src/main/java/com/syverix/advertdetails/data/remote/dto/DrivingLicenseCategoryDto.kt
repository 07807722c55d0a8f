/*
 * Kotlinx serializable key and label for one driving license category; both have defaults, so
 * input may omit either.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DrivingLicenseCategoryDto(
    val key: String = "",
    val label: String = ""
)
