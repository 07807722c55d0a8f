/*
 * Turns the event callback into a typed lambda that maps each AskWareType value to its own click
 * event.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareType

internal class AskWareTypeAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (AskWareType) -> Unit {
    override fun invoke(askWireType: AskWareType) {
        // Analytics goes to the analysis event and ASK_WIRE_TOP goes to the top event, so a new
        // type needs its own branch here.
        when (askWireType) {
            AskWareType.ASK_WARE_ANALYTICS ->
                onEvent(AdvertDetailRedesignEvent.OnAskWireAnalysisClick)

            AskWareType.ASK_WIRE_TOP ->
                onEvent(AdvertDetailRedesignEvent.OnAskWireTopClick)
        }
    }
}
