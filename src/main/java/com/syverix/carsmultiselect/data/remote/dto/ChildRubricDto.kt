/*
 * Decodes one child rubric entry; each key missing from the JSON takes its default, zero or null.
 */
package com.syverix.carsmultiselect.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChildRubricDto(
    val id: Int = 0,
    val name: String? = null,
    val logo: String? = null,
    val count: Int = 0,
    @SerialName("count_str") val countStr: String? = null,
)
