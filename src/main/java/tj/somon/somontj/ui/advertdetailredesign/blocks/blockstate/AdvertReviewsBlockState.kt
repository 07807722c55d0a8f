/*
 * Every field has a default, so a bare instance means zero rating and count, a blank label and no
 * info sheet.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

import com.syverix.advertreviews.domain.model.ReviewsInfoSheet

data class AdvertReviewsBlockState(
    val averageRating: Double = 0.0,
    val reviewsCount: Int = 0,
    val reviewsLabel: String = "",
    val infoSheet: ReviewsInfoSheet? = null
)
