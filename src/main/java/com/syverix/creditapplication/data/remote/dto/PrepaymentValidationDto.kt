package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Prepayment validation rules. */
@Serializable
data class PrepaymentValidationDto(
    @SerialName("min_percent") val minPercent: Int,
    @SerialName("error_min") val errorMin: String,
)
