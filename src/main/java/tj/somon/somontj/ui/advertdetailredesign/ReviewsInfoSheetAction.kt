/*
 * Wraps the event callback as a lambda that forwards a given reviews info sheet in a reviews-info
 * event.
 */
package tj.somon.somontj.ui.advertdetailredesign

import com.syverix.advertreviews.domain.model.ReviewsInfoSheet

internal class ReviewsInfoSheetAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (ReviewsInfoSheet) -> Unit {
    override fun invoke(infoSheet: ReviewsInfoSheet) {
        onEvent(AdvertDetailRedesignEvent.OnReviewsInfoClick(infoSheet))
    }
}
