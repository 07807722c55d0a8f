/*
 * Gson model of a reviews summary: the average rating and count default to zero when absent, and
 * the info sheet is parsed as RemoteReviewsInfoBottomSheet.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteReviewsSummary(
    @SerializedName("average_rating")
    val averageRating: Double = 0.0,
    @SerializedName("reviews_count")
    val reviewsCount: Int = 0,
    @SerializedName("reviews_label")
    val reviewsLabel: String? = null,
    @SerializedName("info_bottom_sheet")
    val infoBottomSheet: RemoteReviewsInfoBottomSheet? = null,
)
