/*
 * Pairs a key with its value; either stays null when absent from JSON.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TranslationDto(
    val key: String? = null,
    val value: String? = null
)
