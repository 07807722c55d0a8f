package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState

/**
 * Sample states for AdvertReviewsBlock. onReviewsClick is a no-op in each, so taps do nothing here.
 */
internal object AdvertReviewsBlockPreviews {

    // ── Preview ────────────────────────────────────────────────────────────────

    val previewReviewsRating: @Composable () -> Unit = {
        AdvertReviewsBlock(
            state = AdvertReviewsBlockState(
                averageRating = 4.5,
                reviewsCount = 43,
                reviewsLabel = "reviews"
            ),
            onReviewsClick = {}
        )
    }

    /**
     * averageRating 0.0 with reviewsCount 3 means reviews exist but there is no score. infoSheet
     * is left at its default.
     */
    val previewReviewsNoRating: @Composable () -> Unit = {
        AdvertReviewsBlock(
            state = AdvertReviewsBlockState(
                averageRating = 0.0,
                reviewsCount = 3,
                reviewsLabel = "reviews"
            ),
            onReviewsClick = {}
        )
    }

    /**
     * The same values as previewReviewsNoRating but with infoSheet set, so the two differ
     * only in the info sheet.
     */
    val previewReviewsInfo: @Composable () -> Unit = {
        AdvertReviewsBlock(
            state = AdvertReviewsBlockState(
                averageRating = 0.0,
                reviewsCount = 3,
                reviewsLabel = "reviews",
                infoSheet = ReviewsInfoSheet(
                    title = "Why do some adverts have a rating and others don't?",
                    description = "The rating appears after the first score.",
                    closeButtonText = "Close"
                )
            ),
            onReviewsClick = {}
        )
    }
}
