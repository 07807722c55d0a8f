/*
 * Defines the floor plan screen's states: one lasting UiState with the screen content, and
 * one-shot effects for a dialog, a source picker and a toast. UiState passes false to the
 * BaseState constructor, while each effect keeps the default of true, which separates lasting
 * state from single actions. EMPTY_UI_TEXTS supplies UiState's default texts.
 */
package com.syverix.postad.internal.flows.floorplan

import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.postad.internal.flows.imageuploader.ImageSlot
import com.syverix.postad.internal.flows.imageuploader.ImageSlotUiTexts
import com.aldenex.base.BaseState
import com.aldenex.picker.MediaSource

/**
 * Floor plan (blueprint) flow contract: screen state and one-shot effects.
 */
internal sealed class FloorPlanFlowState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * The defaults describe the first screen before loading ends: isLoading starts true, the card
     * is ImageSlot.Empty and valueKey is an empty string.
     */
    data class UiState(
        val actionBar: ActionBar? = null,
        val hint: String? = null,
        val uiTexts: ImageSlotUiTexts = EMPTY_UI_TEXTS,
        val valueKey: String = "",
        val card: ImageSlot = ImageSlot.Empty,
        val bottomControls: List<BottomControl> = emptyList(),
        val isLoading: Boolean = true,
        val isError: Boolean = false
    ) : FloorPlanFlowState(false)

    /**
     * Effect is only a namespace object; its nested data classes are the effects, and Effect
     * itself is not a FloorPlanFlowState.
     */
    object Effect {
        data class ShowBannedDialog(val message: String) : FloorPlanFlowState()

        /**
         * Signal to show the image source selection dialog.
         */
        data class ShowMediaSourceDialog(val sources: List<MediaSource>) : FloorPlanFlowState()

        /**
         * Signal to show a validation error message.
         */
        data class ShowValidationErrorToast(val message: String) : FloorPlanFlowState()
    }

    companion object {
        /**
         * Three empty strings, shared by every UiState built without its own uiTexts.
         */
        val EMPTY_UI_TEXTS = ImageSlotUiTexts("", "", "")
    }
}
