/*
 * Forwards the expanded flag, as passed, in a show-more-IMEI-features event to the event callback.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class ShowMoreImeiFeaturesAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        onEvent(AdvertDetailRedesignEvent.OnShowMoreImeiFeatures(isExpanded))
    }
}
