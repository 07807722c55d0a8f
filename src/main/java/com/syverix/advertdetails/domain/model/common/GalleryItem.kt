/*
 * Describes one gallery entry by type and id, with a muted-autoplay flag and optional poster,
 * image and video sources.
 */
package com.syverix.advertdetails.domain.model.common

data class GalleryItem(
    val type: GalleryItemType,
    val id: String,
    val autoplayMuted: Boolean,
    val poster: String?,
    val imageSource: ImageSource?,
    val videoSources: VideoSources?,
)
