package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Phone number validation rules. */
@Serializable
data class PhoneValidationDto(
    val pattern: String,
    val required: Boolean,
    @SerialName("error_required") val errorRequired: String,
    @SerialName("error_format") val errorFormat: String,
)
