/*
 * Inner wrapper: a second new_building_gallery key inside the first holds the remote gallery, null
 * when absent.
 */
package tj.somon.somontj.ui.detail.gallery

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.data.server.response.WidgetNewBuildingGalleryRemote

internal data class NewBuildingGalleryResponseInternal(
    @SerializedName("new_building_gallery") val gallery: WidgetNewBuildingGalleryRemote? = null,
)
