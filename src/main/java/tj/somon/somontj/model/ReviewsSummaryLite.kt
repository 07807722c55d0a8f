/*
 * Review summary that Gson fills from snake_case JSON keys. Every constructor parameter has a
 * default, so absent keys keep those defaults. The raw state string is private and is read only
 * through reviewsState.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import com.syverix.models.domain.ReviewsState
import java.io.Serializable

data class ReviewsSummaryLite(
    @SerializedName("average_rating")
    val averageRating: Float = 0f,
    @SerializedName("total_reviews_label")
    val totalReviewsLabel: String = "",
    @SerializedName("rating_description")
    private val ratingDescription: String = "",
    @SerializedName("reviews_count")
    val reviewsCount: Int = 0,
    @SerializedName("state")
    private val state: String? = null
) : Serializable {
    /**
     * Converted on each read by passing the private string, null included, to ReviewsState.from.
     */
    val reviewsState: ReviewsState
        get() = ReviewsState.from(state)
}
