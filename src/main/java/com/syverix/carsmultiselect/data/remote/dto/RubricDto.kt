/*
 * Decodes one rubric; every field has a default, so absent keys yield zero, null or empty instead
 * of failing.
 */
package com.syverix.carsmultiselect.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The count_str key fills countStr.
 */
@Serializable
data class RubricDto(
    val id: Int = 0,
    val name: String? = null,
    val logo: String? = null,
    val count: Int = 0,
    @SerialName("count_str") val countStr: String? = null,
    val children: List<ChildRubricDto> = emptyList(),
)
