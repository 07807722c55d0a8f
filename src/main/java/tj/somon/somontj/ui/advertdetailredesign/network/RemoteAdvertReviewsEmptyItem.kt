/*
 * Empty-reviews entry holding nullable texts, an optional action and an optional info bottom
 * sheet, with viewType defaulting to ADVERT_REVIEWS_EMPTY.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertReviewsEmptyItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_REVIEWS_EMPTY.value,
    val title: String? = null,
    val subtitle: String? = null,
    val action: RemoteAdvertReviewsAction? = null,
    @SerializedName("info_link_text") val infoLinkText: String? = null,
    @SerializedName("info_bottom_sheet") val infoBottomSheet: RemoteReviewsInfoBottomSheet? = null,
) : RemoteAdvertDetailViewTypeItem()
