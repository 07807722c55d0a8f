/*
 * Gson model of the outer JSON object; a missing new_building_gallery key leaves null.
 */
package tj.somon.somontj.ui.detail.gallery

import com.google.gson.annotations.SerializedName

internal data class NewBuildingGalleryResponse(
    @SerializedName("new_building_gallery") val newBuildingGallery: NewBuildingGalleryResponseInternal? = null,
)
