/*
 * Maps a new building gallery widget: an optional title and url plus its list of items.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class WidgetNewBuildingGalleryRemote(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("items") val items: List<WidgetNewBuildingItemRemote>,
)
