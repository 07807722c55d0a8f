/*
 * Serializable pair of preview and original image strings, null when absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageSourceDto(
    val preview: String? = null,
    val original: String? = null,
)
