/*
 * Asks for the opposite of a description block's current expanded state by sending a toggle event.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

internal class ToggleExpandedAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
    private val block: AdvertDetailViewTypeItem,
) : () -> Unit {
    override fun invoke() {
        onEvent(
            AdvertDetailRedesignEvent.OnToggleExpanded(
                !(block as AdvertDetailViewTypeItem.DescriptionAdvertBlock).state.isExpanded,
            ),
        )
    }
}
