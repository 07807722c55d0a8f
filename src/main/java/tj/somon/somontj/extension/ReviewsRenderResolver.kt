/*
 * Turns a nullable reviews summary into a ReviewsRender. It computes the rating text and label
 * visibility once, then chooses the result by the summary's reviewsState. The JvmName annotation
 * exposes the function to Java as ReviewsRenderKt.resolveReviewsRender.
 */
@file:JvmName("ReviewsRenderKt")

package tj.somon.somontj.extension

import com.syverix.models.domain.ReviewsState

import java.util.Locale

import tj.somon.somontj.model.ReviewsSummaryLite

/**
 * Map a backend [summary] to the render model; [noReviewsInTest] enables the no-reviews banner.
 */
fun resolveReviewsRender(
    summary: ReviewsSummaryLite?,
    noReviewsInTest: Boolean
): ReviewsRender {
    // A null summary hides the whole row.
    summary ?: return ReviewsRender.Hidden

    val label = summary.totalReviewsLabel
    val hasInvestableAggregate = label.isNotBlank()
    val hasMeaningfulRating = summary.averageRating > 0f
    val ratingText = if (hasMeaningfulRating) {
        // One decimal with a US locale always uses a dot, so 3.76 becomes "3.8". Zero or negative
        // averages give an empty text.
        String.format(Locale.US, "%.1f", summary.averageRating)
    } else {
        ""
    }

    // The when has no else branch, so a new ReviewsState entry must be handled here before this
    // compiles.
    return when (summary.reviewsState) {
        ReviewsState.HAS_RATING -> {
            if (!hasMeaningfulRating && !hasInvestableAggregate) {
                ReviewsRender.Hidden
            } else {
                ReviewsRender(
                    showRatingTag = hasMeaningfulRating,
                    ratingText = ratingText,
                    showLabel = hasInvestableAggregate,
                    label = label,
                    isNoReviewsBanner = false
                )
            }
        }

        ReviewsState.ZERO_RATING -> {
            // ZERO_RATING never shows the tag, even when the average is positive.
            if (hasInvestableAggregate) {
                ReviewsRender(
                    showRatingTag = false,
                    ratingText = "",
                    showLabel = true,
                    label = label,
                    isNoReviewsBanner = false
                )
            } else {
                ReviewsRender.Hidden
            }
        }

        ReviewsState.NO_REVIEWS -> {
            // The banner needs both the caller's flag and a non-blank label; otherwise nothing is
            // shown.
            if (noReviewsInTest && hasInvestableAggregate) {
                ReviewsRender(
                    showRatingTag = false,
                    ratingText = "",
                    showLabel = true,
                    label = label,
                    isNoReviewsBanner = true
                )
            } else {
                ReviewsRender.Hidden
            }
        }

        ReviewsState.UNKNOWN -> {
            // UNKNOWN is handled exactly like HAS_RATING.
            if (!hasMeaningfulRating && !hasInvestableAggregate) {
                ReviewsRender.Hidden
            } else {
                ReviewsRender(
                    showRatingTag = hasMeaningfulRating,
                    ratingText = ratingText,
                    showLabel = hasInvestableAggregate,
                    label = label,
                    isNoReviewsBanner = false
                )
            }
        }
    }
}
