/*
 * Immutable record of two string ids, an integer duration and two video source strings.
 */
package com.syverix.advertdetails.domain.model.common

data class VideoSources(
    val id: String,
    val cloudinaryId: String,
    val duration: Int,
    val videoMp4: String,
    val videoMov: String,
)
