/*
 * Serializable field validation rules: length bounds, a required flag and an error text for each
 * rule, read from snake_case JSON keys.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FieldValidationDto(
    @SerialName("min_length") val minLength: Int,
    @SerialName("max_length") val maxLength: Int,
    val required: Boolean,
    @SerialName("error_required") val errorRequired: String,
    @SerialName("error_min") val errorMin: String,
    @SerialName("error_max") val errorMax: String,
)
