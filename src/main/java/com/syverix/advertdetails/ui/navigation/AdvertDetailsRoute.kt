/*
 * Serializable destination types for the advert details screens, each carrying its arguments as
 * properties that kotlinx.serialization encodes.
 */
package com.syverix.advertdetails.ui.navigation

import kotlinx.serialization.Serializable

object AdvertDetailsRoute {

    @Serializable
    data class AdvertDetail(val advertId: Int)

    @Serializable
    data class ClaimSheet(
        val slugs: List<String>,
        val reasons: List<String>,
    )

    /**
     * Takes no arguments, so one shared instance stands for this destination.
     */
    @Serializable
    data object ClaimSuccess

    @Serializable
    data class GalleryFullScreen(
        val images: List<String>,
        val initialIndex: Int,
        val title: String,
        val isFavorite: Boolean,
        val showContactButton: Boolean,
        val shareLink: String,
        val advertId: Int,
    )

    /**
     * Here advertId is a String; initialIndex defaults to 0 when omitted.
     */
    @Serializable
    data class ImageGallery(val advertId: String, val initialIndex: Int = 0)

    @Serializable
    data class VideoPlayer(val youtubeVideoId: String)
}
