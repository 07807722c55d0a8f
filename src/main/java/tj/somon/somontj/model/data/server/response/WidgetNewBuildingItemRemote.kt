package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/** One new building shown in a gallery of the listing. */
data class WidgetNewBuildingItemRemote(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("slug") val slug: String?,
    @field:SerializedName("price") val price: String?,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("description") val description: String?,
)
