/*
 * Turns an optional reviews summary into visibility, text and start margin for a rating tag, its
 * star icon and a reviews-count label, with every show/hide decision made by resolveReviewsRender.
 */
package tj.somon.somontj.extension

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import tj.somon.somontj.model.ReviewsSummaryLite

/**
 * Bind the shared rating tag + reviews label pattern.
 */
fun bindReviewsSummary(
    ratingBlock: View,
    tvRating: TextView,
    ivStar: View,
    tvReviewsCount: TextView,
    summary: ReviewsSummaryLite?,
    noReviewsInTest: Boolean = false,
) {
    val render = resolveReviewsRender(summary, noReviewsInTest)
    // On hide only the container is collapsed and the children are left as they were, so their
    // state changes only on the next visible bind.
    if (render.isHidden) {
        ratingBlock.isVisible = false
        return
    }

    ratingBlock.isVisible = true

    tvRating.isVisible = render.showRatingTag
    ivStar.isVisible = render.showRatingTag
    if (render.showRatingTag) {
        tvRating.text = render.ratingText
    }

    tvReviewsCount.isVisible = render.showLabel
    if (render.showLabel) {
        tvReviewsCount.text = render.label
        // The label gets a gap only when the tag sits before it, and is reset to 0 otherwise, so a
        // view bound earlier with a tag does not keep the gap.
        val marginStart = if (render.showRatingTag) {
            tvReviewsCount.resources.getDimensionPixelSize(com.syverix.bazaraki.R.dimen.size_2x)
        } else {
            0
        }
        tvReviewsCount.updateLayoutParams<android.view.ViewGroup.MarginLayoutParams> {
            this.marginStart = marginStart
        }
    }
}
