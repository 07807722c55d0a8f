/*
 * Reviews entry wrapping one summary read from the reviews_summary key, declared non-null with an
 * empty RemoteReviewsSummary default, and viewType defaulting to ADVERT_REVIEWS.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertReviewsItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_REVIEWS.value,
    @SerializedName("reviews_summary") val reviewsSummary: RemoteReviewsSummary = RemoteReviewsSummary(),
) : RemoteAdvertDetailViewTypeItem()
