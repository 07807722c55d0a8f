/*
 * Defines the closed set of events for the floor plan flow; because the class is sealed, a when
 * over it can cover every case without an else branch.
 */
package com.syverix.postad.internal.flows.floorplan

import android.net.Uri
import com.syverix.bdui.items.domain.controls.BottomControl

internal sealed class FloorPlanFlowEvent {
    data class NextStepClick(val control: BottomControl): FloorPlanFlowEvent()

    data class PickImage(val uri: Uri) : FloorPlanFlowEvent()
    /**
     * The following data objects carry no payload, so each is a single shared instance.
     */
    data object OnBackClick : FloorPlanFlowEvent()
    data object RefreshOnReturn : FloorPlanFlowEvent()
    data object OnRetryClick : FloorPlanFlowEvent()
    data object OnRemoveClick : FloorPlanFlowEvent()
    data object OnAddPhotoClick : FloorPlanFlowEvent()
}
