package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState

/**
 * Sample states for AdvertReviewsBlock. onClick is a no-op in each, so taps do nothing here.
 */
internal object AdvertReviewsBlockPreviews {

    // ── Preview ────────────────────────────────────────────────────────────────

    val previewReviewsRating: @Composable () -> Unit = {
        AdvertReviewsBlock(
            state = AdvertReviewsBlockState(
                rating = 4.5,
                reviewCount = 43,
                title = "reviews"
            ),
            onClick = {}
        )
    }

    /**
     * rating 0.0 with reviewCount 3 means reviews exist but there is no score. infoDialogContent
     * is left at its default.
     */
    val previewReviewsNoRating: @Composable () -> Unit = {
        AdvertReviewsBlock(
            state = AdvertReviewsBlockState(
                rating = 0.0,
                reviewCount = 3,
                title = "reviews"
            ),
            onClick = {}
        )
    }

    /**
     * The same values as previewReviewsNoRating but with infoDialogContent set, so the two differ
     * only in the info sheet.
     */
    val previewReviewsInfo: @Composable () -> Unit = {
        AdvertReviewsBlock(
            state = AdvertReviewsBlockState(
                rating = 0.0,
                reviewCount = 3,
                title = "reviews",
                infoDialogContent = ReviewsInfoSheet(
                    title = "Why do some adverts have a rating and others don't?",
                    body = "The rating appears after the first score.",
                    closeText = "Close"
                )
            ),
            onClick = {}
        )
    }
}
