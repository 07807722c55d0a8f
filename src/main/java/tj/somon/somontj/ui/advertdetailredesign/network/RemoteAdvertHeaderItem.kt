/*
 * Holds an advert's header block: a gallery list that defaults to empty, stats, price and
 * description objects built with their own defaults, and an optional virtual_tour string.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertHeaderItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_HEADER.value,
    val gallery: List<RemoteGalleryItem> = listOf(),
    val stats: RemoteStats = RemoteStats(),
    val price: RemotePrice = RemotePrice(),
    val description: RemoteDescription = RemoteDescription(),
    @SerializedName("virtual_tour") val virtualTour: String? = null
) : RemoteAdvertDetailViewTypeItem()
