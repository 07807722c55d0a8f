/*
 * Decodes the reply to a credit application: only success must be present, and missing id, code,
 * errors or can_apply keys decode as null.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreditApplicationResponseDto(
    val success: Boolean,
    val id: Int? = null,
    val code: String? = null,
    val errors: Map<String, List<String>>? = null,
    @SerialName("can_apply")
    val canApply: Boolean? = null
)
