/*
 * Models an advert block serialized under the name "askwire_analysis", whose three text fields
 * decode as null when absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("askwire_analysis")
data class AskwireAnalysisBlockDto(
    val title: String? = null,
    val description: String? = null,
    val button: String? = null,
) : AdvertBlockDto()
