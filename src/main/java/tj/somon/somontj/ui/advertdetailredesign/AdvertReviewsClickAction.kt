/*
 * Wraps the event callback as a no-argument lambda that reports a reviews click.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class AdvertReviewsClickAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(AdvertDetailRedesignEvent.OnAdvertReviewsClick)
    }
}
