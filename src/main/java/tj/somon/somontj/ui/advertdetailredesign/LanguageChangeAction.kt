/*
 * Wraps the event callback as a one-argument lambda that sends the chosen language option in a
 * language-change event.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState

internal class LanguageChangeAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (LanguageOptionState) -> Unit {
    override fun invoke(item: LanguageOptionState) {
        onEvent(AdvertDetailRedesignEvent.OnLanguageChange(item))
    }
}
