/*
 * Holds count data decoded by kotlinx.serialization: a number that defaults to zero, plus optional
 * text and label forms, which stay null when absent.
 */
package com.syverix.carsmultiselect.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MultiselectCountDto(
    val count: Int = 0,
    @SerialName("count_str") val countStr: String? = null,
    @SerialName("count_label") val countLabel: String? = null
)
