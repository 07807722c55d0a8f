/*
 * Models what one screen, driven by server-sent items, can emit: a single persistent UiState
 * snapshot and a sealed family of one-off Effect values. UiState carries the action bar, the
 * rendered items, an optional load error, the bottom controls and a loading flag. Each Effect asks
 * the screen to act once: close with an advert id, show a banned dialog or a toast, open a contact
 * sub-option modal, or open a chooser or input modal tied to a field key. Both branches extend
 * BaseState, passing a flag that tells the two kinds apart.
 */
package com.syverix.postad.internal.flows.bdui

import com.aldenex.base.BaseState
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.models.domain.LoadStepError

/**
 * The constructor flag is forwarded to BaseState as isSingleAction and defaults to true, so every
 * subclass that omits it, including all Effect classes, is flagged true; only UiState passes
 * false.
 */
internal sealed class PostAdBduiState(
    isSingleEvent: Boolean = true,
) : BaseState(isSingleAction = isSingleEvent) {

    /**
     * With all defaults, UiState() means loading with no action bar, items, error or controls; as
     * a data class it compares on all five fields and is updated through copy.
     */
    data class UiState(
        val actionBar: ActionBar? = null,
        val items: List<ViewTypeItem> = emptyList(),
        val loadError: LoadStepError? = null,
        val bottomControls: List<BottomControl> = emptyList(),
        val isLoading: Boolean = true,
    ) : PostAdBduiState(isSingleEvent = false)

    /**
     * Effect subclasses are plain classes that hand-write equals, hashCode and toString over every
     * constructor field, so two effects built from the same values compare equal and print those
     * values.
     */
    sealed class Effect : PostAdBduiState() {

        class CloseWithSuccessResult(
            val advertId: Long,
        ) : Effect() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CloseWithSuccessResult) return false
                return advertId == other.advertId
            }

            /**
             * Long.hashCode xors the high 32 bits into the low ones, so an advertId of 5 hashes to
             * 5.
             */
            override fun hashCode(): Int = advertId.hashCode()

            override fun toString(): String =
                "CloseWithSuccessResult(advertId=$advertId)"
        }

        class ShowBannedDialog(
            val message: String,
        ) : Effect() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowBannedDialog) return false
                if (message != other.message) return false
                return true
            }

            override fun hashCode(): Int = message.hashCode()

            override fun toString(): String =
                "ShowBannedDialog(message=$message)"
        }

        class ShowContactOptionSubOptionModal(
            val contactOption: ItemContactOption,
            val subOptions: List<Option>,
        ) : Effect() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowContactOptionSubOptionModal) return false
                if (contactOption != other.contactOption) return false
                if (subOptions != other.subOptions) return false
                return true
            }

            /**
             * Combines field hashes with the multiplier 31 in declaration order, the same chain
             * used by every multi-field effect below.
             */
            override fun hashCode(): Int {
                var result = contactOption.hashCode()
                result = 31 * result + subOptions.hashCode()
                return result
            }

            override fun toString(): String =
                "ShowContactOptionSubOptionModal(contactOption=$contactOption, subOptions=$subOptions)"
        }

        class ShowCurrencyChooser(
            val key: String,
            val currencyId: Int?,
            val dialogInfo: DialogInfo,
        ) : Effect() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowCurrencyChooser) return false
                if (key != other.key) return false
                if (currencyId != other.currencyId) return false
                if (dialogInfo != other.dialogInfo) return false
                return true
            }

            override fun hashCode(): Int {
                var result = key.hashCode()
                // currencyId is nullable; Kotlin's hashCode on a nullable receiver returns 0 for
                // null, the same contribution the ?: 0 form gives nullable fields in the other
                // effects.
                result = 31 * result + (currencyId.hashCode())
                result = 31 * result + dialogInfo.hashCode()
                return result
            }

            override fun toString(): String =
                "ShowCurrencyChooser(key=$key, currencyId=$currencyId, dialogInfo=$dialogInfo)"
        }

        class ShowPublishErrorToast(
            val message: String,
        ) : Effect() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowPublishErrorToast) return false
                if (message != other.message) return false
                return true
            }

            override fun hashCode(): Int = message.hashCode()

            override fun toString(): String =
                "ShowPublishErrorToast(message=$message)"
        }

        class ShowSingleChoiceModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
        ) : Effect() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowSingleChoiceModal) return false
                if (key != other.key) return false
                if (value != other.value) return false
                if (dialogInfo != other.dialogInfo) return false
                return true
            }

            override fun hashCode(): Int {
                var result = key.hashCode()
                // A null value contributes 0; for example key hash 1, null value and dialogInfo
                // hash 2 give 31 * (31 * 1 + 0) + 2 = 963.
                result = 31 * result + (value?.hashCode() ?: 0)
                result = 31 * result + dialogInfo.hashCode()
                return result
            }

            override fun toString(): String =
                "ShowSingleChoiceModal(key=$key, value=$value, dialogInfo=$dialogInfo)"
        }

        /**
         * Holds the field key, its current value (null when absent), the DialogInfo, an optional
         * placeholder and a non-null button label.
         */
        class ShowTextInputModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
            val placeholder: String?,
            val button: String,
        ) : Effect() {
            /**
             * All five fields must match; value and placeholder count as equal when both are null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowTextInputModal) return false
                if (key != other.key) return false
                if (value != other.value) return false
                if (dialogInfo != other.dialogInfo) return false
                if (placeholder != other.placeholder) return false
                if (button != other.button) return false
                return true
            }

            /**
             * Extends the 31-based chain to five fields, with each null nullable field adding 0
             * before the next multiply.
             */
            override fun hashCode(): Int {
                var result = key.hashCode()
                result = 31 * result + (value?.hashCode() ?: 0)
                result = 31 * result + dialogInfo.hashCode()
                result = 31 * result + (placeholder?.hashCode() ?: 0)
                result = 31 * result + button.hashCode()
                return result
            }

            /**
             * The string includes every field, so the current value appears wherever this effect
             * is printed.
             */
            override fun toString(): String =
                "ShowTextInputModal(key=$key, value=$value, dialogInfo=$dialogInfo, placeholder=$placeholder, button=$button)"
        }

        class ShowValidationErrorToast(
            val message: String,
        ) : Effect() {
            /**
             * Equality rests on message alone, so two validation toasts with the same text compare
             * equal even if created separately.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowValidationErrorToast) return false
                if (message != other.message) return false
                return true
            }

            override fun hashCode(): Int = message.hashCode()

            override fun toString(): String =
                "ShowValidationErrorToast(message=$message)"
        }
    }
}
