/*
 * Adapts the event callback into a no-argument lambda that reports an external-video click.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal class ExternalVideoClickAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(AdvertDetailRedesignEvent.OnExternalVideoClick)
    }
}
