package tj.somon.somontj.extension

/**
 * Resolved visual state for the rating + reviews row.
 *
 * [resolveReviewsRender] maps a [tj.somon.somontj.model.ReviewsSummaryLite] to this model:
 *
 *  - **showRatingTag / ratingText** — render the rating tag. Shown for any positive average.
 *  - **showLabel / label** — render the reviews label next to the tag. Shown whenever the
 *    label is not blank.
 *  - **isNoReviewsBanner** — the "no reviews yet" banner (only when enabled by the caller).
 */
class ReviewsRender(
    val showRatingTag: Boolean,
    val ratingText: String,
    val showLabel: Boolean,
    val label: String,
    val isNoReviewsBanner: Boolean
) {
    val isHidden: Boolean get() = !showRatingTag && !showLabel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewsRender) return false

        if (showRatingTag != other.showRatingTag) return false
        if (ratingText != other.ratingText) return false
        if (showLabel != other.showLabel) return false
        if (label != other.label) return false
        if (isNoReviewsBanner != other.isNoReviewsBanner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showRatingTag.hashCode()
        result = 31 * result + ratingText.hashCode()
        result = 31 * result + showLabel.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + isNoReviewsBanner.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewsRender(showRatingTag=$showRatingTag, ratingText=$ratingText, showLabel=$showLabel, label=$label, isNoReviewsBanner=$isNoReviewsBanner)"
    }

    companion object {
        val Hidden = ReviewsRender(false, "", false, "", false)
    }
}
