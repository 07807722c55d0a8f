/*
 * Defines the closed set of actions the final post-ad step screen can raise, so a when over them
 * can be exhaustive. Actions without payload are data objects, so each exists once. Actions that
 * carry input hold the field key or item they target plus the new value.
 */
package com.syverix.postad.internal.flows.finalstep

import android.net.Uri
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.StepInfo
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.items.ItemTextArea

internal sealed class PostAdFinalStepBduiEvent {

    data object CameraPermissionGranted : PostAdFinalStepBduiEvent()

    data object CameraSourceSelected : PostAdFinalStepBduiEvent()

    data object ChangeVideo : PostAdFinalStepBduiEvent()

    data class ContactOptionChanged(
        val option: ItemContactOption,
        val isSelected: Boolean
    ) : PostAdFinalStepBduiEvent()

    /**
     * Carries the whole list of sub-options for one contact option, whereas SubOptionSelected
     * carries a single Option.
     */
    data class ContactOptionSubOptionSelection(
        val option: ItemContactOption,
        val subOptions: List<Option>
    ) : PostAdFinalStepBduiEvent()

    data class ControlClick(
        val control: BottomControl
    ) : PostAdFinalStepBduiEvent()

    /**
     * Unlike the other payload events, this is a plain class, so two instances with equal fields
     * are not equal and it has no generated copy or toString.
     */
    class CurrencyChanged(
        val key: String,
        val value: String,
        val currencyId: Int?,
        val attributes: List<PriceAttribute>
    ) : PostAdFinalStepBduiEvent()

    data class MultiChoiceSelected(
        val key: String,
        val values: List<Option>
    ) : PostAdFinalStepBduiEvent()

    data object OnBackClick : PostAdFinalStepBduiEvent()

    data class OnFlowClickAction(
        val stepInfo: StepInfo
    ) : PostAdFinalStepBduiEvent()

    data object OnRetryLoading : PostAdFinalStepBduiEvent()

    data class OnTextAreaClickAction(
        val item: ItemTextArea
    ) : PostAdFinalStepBduiEvent()

    data class OnToggleValueChangeAction(
        val key: String,
        val value: Boolean
    ) : PostAdFinalStepBduiEvent()

    data class PlayVideo(
        val url: String
    ) : PostAdFinalStepBduiEvent()

    data object RemoveVideo : PostAdFinalStepBduiEvent()

    data class SingleChoiceSelected(
        val key: String,
        val value: String
    ) : PostAdFinalStepBduiEvent()

    data class SubOptionSelected(
        val option: ItemContactOption,
        val value: Option
    ) : PostAdFinalStepBduiEvent()

    data class TextAreaTextInputChanging(
        val key: String,
        val value: String
    ) : PostAdFinalStepBduiEvent()

    data object VideoFromCameraSelected : PostAdFinalStepBduiEvent()

    /**
     * Holds the chosen video as an Android Uri, while PlayVideo refers to a video by a url string.
     */
    data class VideoSelected(
        val uri: Uri
    ) : PostAdFinalStepBduiEvent()
}
