/*
 * Wraps the event callback as an Int lambda that sends the selected rating in a leave-review
 * event.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class LeaveReviewClickAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(selectedRating: Int) {
        onEvent(AdvertDetailRedesignEvent.OnLeaveReviewClick(selectedRating))
    }
}
