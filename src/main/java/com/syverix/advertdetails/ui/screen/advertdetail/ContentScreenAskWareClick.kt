/*
 * Adapts the click callback for an AskWareType into onEvent, sending OnAskWireAnalysisClick for
 * ASK_WARE_ANALYTICS and OnAskWireTopClick for ASK_WIRE_TOP.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.ui.component.block.blockstate.AskWareType

internal class ContentScreenAskWareClick(private val onEvent: (AdvertDetailEvent) -> Unit) : (AskWareType) -> Unit {
    override fun invoke(type: AskWareType) {
        when (type) {
            AskWareType.ASK_WARE_ANALYTICS -> onEvent(AdvertDetailEvent.OnAskWireAnalysisClick)
            AskWareType.ASK_WIRE_TOP -> onEvent(AdvertDetailEvent.OnAskWireTopClick)
        }
    }
}
