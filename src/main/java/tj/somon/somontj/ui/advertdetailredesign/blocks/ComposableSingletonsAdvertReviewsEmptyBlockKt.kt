package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsEmptyBlockState

/**
 * Holds fixed composable lambdas that draw the empty-reviews block with sample data. Each is built
 * once when the object loads and then reused.
 */
internal object ComposableSingletonsAdvertReviewsEmptyBlockKt {
    /**
     * Sample with a button and a lead id but no learn-more link or info sheet. Tapping to offer
     * a review does nothing.
     */
    val lambda300491991: @Composable () -> Unit = {
        AdvertReviewsEmptyBlock(state = AdvertReviewsEmptyBlockState(title = "No reviews yet", subtitle = "The rating will be formed after the first review is published", actionTitle = "Leave feedback", leadId = 42), onLeadClick = {})
    }

    /**
     * Gives only a title and subtitle, so the button, lead id and info sheet keep the state's
     * defaults.
     */
    val lambda1439894231: @Composable () -> Unit = {
        AdvertReviewsEmptyBlock(state = AdvertReviewsEmptyBlockState(title = "No reviews yet", subtitle = "The rating will be formed after the first review is published"), onLeadClick = {})
    }

    /**
     * Fullest sample: adds infoLinkText and an info sheet on top of the button.
     */
    val lambda2112869411: @Composable () -> Unit = {
        AdvertReviewsEmptyBlock(state = AdvertReviewsEmptyBlockState(title = "No reviews yet", subtitle = "The rating will be formed after the first review is published", actionTitle = "Leave feedback", leadId = 42, infoLinkText = "Learn more", infoSheet = ReviewsInfoSheet(title = "Why do some adverts have a rating and others don't?", description = "The rating appears after the first score.", closeButtonText = "Close")), onLeadClick = {})
    }
}
