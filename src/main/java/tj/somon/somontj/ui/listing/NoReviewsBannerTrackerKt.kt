/*
 * True only when a reviews summary exists and its state is NO_REVIEWS.
 */
package tj.somon.somontj.ui.listing

import com.syverix.models.domain.ReviewsState
import tj.somon.somontj.model.LiteAd

internal fun LiteAd.isNoReviewsEligible(): Boolean =
    reviewsSummary?.reviewsState == ReviewsState.NO_REVIEWS
