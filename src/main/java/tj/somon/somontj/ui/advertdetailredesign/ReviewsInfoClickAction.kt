/*
 * Sends a reviews-info event carrying a reviews block's info sheet, and sends nothing when that
 * sheet is null.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

internal class ReviewsInfoClickAction(
    private val block: AdvertDetailViewTypeItem,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        (block as AdvertDetailViewTypeItem.AdvertReviewsBlock)
            .state
            .infoSheet
            ?.let { AdvertDetailRedesignEvent.OnReviewsInfoClick(it) }
            ?.let(onEvent)
    }
}
