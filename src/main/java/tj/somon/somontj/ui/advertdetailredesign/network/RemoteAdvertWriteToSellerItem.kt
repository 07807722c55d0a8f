/*
 * Carries the write-to-seller block of the advert detail, with a title, subtitle and suggestion
 * list, tagged ADVERT_WRITE_TO_SELLER.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * Suggestions default to null, not an empty list, so callers must handle both cases.
 */
data class RemoteAdvertWriteToSellerItem(

    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_WRITE_TO_SELLER.value,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("suggestions")
    val suggestions: List<RemoteSuggestionResponse>? = null,

    @SerializedName("seller_id")
    val sellerId: String? = null,

) : RemoteAdvertDetailViewTypeItem()
