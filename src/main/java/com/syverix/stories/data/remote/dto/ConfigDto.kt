/*
 * Holds two integer configuration values decoded from snake_case JSON keys.
 */
package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is absent.
 */
@Serializable
data class ConfigDto(
    @SerialName("default_slide_duration_sec")
    val defaultSlideDurationSec: Int,
    @SerialName("cache_ttl_sec")
    val cacheTtlSec: Int,
)
