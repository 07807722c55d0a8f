/*
 * Deserialized video source entry: the snake_case JSON keys map to the camelCase fields, and
 * absent keys default to null, or duration to 0.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoSourcesDto(
    val id: String? = null,
    @SerialName("cloudinary_id") val cloudinaryId: String? = null,
    val duration: Int = 0,
    @SerialName("video_mp4") val videoMp4: String? = null,
    @SerialName("video_mov") val videoMov: String? = null
)
