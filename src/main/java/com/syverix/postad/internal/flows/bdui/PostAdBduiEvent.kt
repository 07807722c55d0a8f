/*
 * Defines the closed set of user actions that the post-ad screen and its bottom-sheet pickers send
 * to the view model. Most actions carry the field key or contact option they concern, together
 * with the new value. The sealed hierarchy lets the view model handle every case in an exhaustive
 * when.
 */
package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.storybook.organisms.PriceAttributeKey

sealed class PostAdBduiEvent {
    data class TextAreaTextInputChanging(val key: String, val value: String) : PostAdBduiEvent()
    data class OnTextValueChangeAction(val key: String, val value: String) : PostAdBduiEvent()
    data class OnPickerValueChangeAction(val key: String, val value: String) : PostAdBduiEvent()
    /**
     * Asks for the currency picker and carries the field's current currency id, which is null when
     * none is set, along with the options used to build the picker.
     */
    data class ShowCurrencyChooser(val key: String,val currencyId: Int?,val dialogInfo: DialogInfo) : PostAdBduiEvent()
    data class OnTextAreaClickAction(val item: ItemTextArea) : PostAdBduiEvent()
    data class OnCheckBoxItemChangeAction(val key: String,val value: Boolean) : PostAdBduiEvent()
    data class OnToggleValueChangeAction(val key: String,val value: Boolean) : PostAdBduiEvent()
    data class OnRadioItemChangeAction(val key: String, val value: String) : PostAdBduiEvent()

    /**
     * Sent by the single-choice sheet with the chosen option's label, not its id.
     */
    data class SingleChoiceSelected(val key: String, val value: String) : PostAdBduiEvent()
    /**
     * The id is the picker option's id parsed to Int, so it is never null here.
     */
    data class CurrencyChanged(val key: String, val currencyId: Int) : PostAdBduiEvent()
    data class PriceAttributeChanged(val key: PriceAttributeKey, val isChecked: Boolean) : PostAdBduiEvent()
    data class ControlClick(val control: BottomControl) : PostAdBduiEvent()
    data class ContactOptionChanged(val option: ItemContactOption, val isSelected: Boolean) : PostAdBduiEvent()

    /**
     * Sent by the contact sub-option sheet with the Option that was picked for that contact
     * option.
     */
    data class SubOptionSelected(val option: ItemContactOption, val value: Option) : PostAdBduiEvent()
    data object OnRetryLoading : PostAdBduiEvent()
    data object OnBackClick : PostAdBduiEvent()
    data class ContactOptionSubOptionSelection(
        val option: ItemContactOption,
        val subOptions: List<Option>,
    ) : PostAdBduiEvent()
}
