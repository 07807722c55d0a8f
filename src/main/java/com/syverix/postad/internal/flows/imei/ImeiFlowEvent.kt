/*
 * User actions on the IMEI step: typed or scanned IMEI text, scan and back taps, and a
 * bottom-control press that carries its control.
 */
package com.syverix.postad.internal.flows.imei

import com.syverix.bdui.items.domain.controls.BottomControl

sealed class ImeiFlowEvent {

    data class NextStepClick(val control: BottomControl) : ImeiFlowEvent()

    data class ImeiScanned(val imei: String) : ImeiFlowEvent()

    data class TextChanged(val value: String) : ImeiFlowEvent()

    data object OnScanClick : ImeiFlowEvent()

    data object OnBackClick : ImeiFlowEvent()
}
