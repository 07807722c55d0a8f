/*
 * Maps a gallery block from JSON: its URL and advert list are required, while id, title, show-more
 * target and recommendations URL may be null.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class CustomGalleryRemote(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("url")
    val galleryUrl: String,
    @SerializedName("name")
    val title: String?,
    @SerializedName("show_more_target")
    val showMoreTarget: String?,
    @SerializedName("recommendations_url")
    val recommendationsUrl: String?,
    @SerializedName("adverts")
    val adverts: List<LiteAdRemote>
)
