/*
 * Gson model of one gallery entry, carrying an image source, video sources, a poster and an
 * "autoplay_muted" flag that defaults to false.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteGalleryItem(
    val type: String? = null,
    val id: String? = null,
    @SerializedName("autoplay_muted") val autoplayMuted: Boolean = false,
    val poster: String? = null,
    val src: RemoteImageSource? = null,
    val sources: RemoteVideoSources? = null,
)
