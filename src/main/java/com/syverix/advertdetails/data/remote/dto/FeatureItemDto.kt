/*
 * Serializable label and value pair; either field decodes to null when its JSON key is missing.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FeatureItemDto(
    val label: String? = null,
    val value: String? = null
)
