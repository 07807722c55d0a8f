/*
 * Models the final ad-posting step's server-described screen as one persistent UiState and a set
 * of one-shot effects, all under a single sealed type handed to BaseState. Only UiState passes
 * isSingleEvent = false, while every effect keeps the default true, so BaseState receives the
 * persistent-versus-one-shot distinction from this flag alone. Effects carry just what the UI
 * needs to open a dialog, modal, camera, player or picker, or to close the flow.
 */
package com.syverix.postad.internal.flows.finalstep

import android.net.Uri
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.models.domain.LoadStepError
import com.aldenex.base.BaseState
import com.aldenex.picker.MediaSource

/**
 * isSingleEvent defaults to true, so any subclass that does not pass it is marked as a one-shot
 * event.
 */
internal sealed class PostAdFinalStepBduiState(isSingleEvent: Boolean = true) : BaseState(isSingleEvent) {

    /**
     * The defaults describe the first render: isLoading is true, there is no content or bottom
     * controls yet, and loadError is null until a load fails.
     */
    data class UiState(
        val actionBar: ActionBar? = null,
        val items: List<ViewTypeItem> = emptyList(),
        val loadError: LoadStepError? = null,
        val bottomControls: List<BottomControl> = emptyList(),
        val isLoading: Boolean = true,
    ) : PostAdFinalStepBduiState(isSingleEvent = false)

    /**
     * Effect is a stateless object used only to group the effect classes; each nested class
     * extends the outer sealed class directly.
     */
    object Effect {

        /**
         * Signals to close the flow with a successful result carrying [advertId].
         */
        internal data class CloseWithSuccessResult(
            val advertId: Long?,
        ) : PostAdFinalStepBduiState()

        /**
         * One-shot signal: launch the camera to capture a video into [videoUri].
         */
        internal data class OpenCamera(val videoUri: Uri) : PostAdFinalStepBduiState()

        /**
         * Carries the video as a plain string URL rather than a Uri, unlike OpenCamera.
         */
        internal data class PlayVideo(val url: String) : PostAdFinalStepBduiState()

        /**
         * Holds only the message text; no buttons or title are supplied.
         */
        internal data class ShowBannedDialog(val message: String) : PostAdFinalStepBduiState()

        /**
         * Show sub-options for the clicked contact option.
         */
        internal class ShowContactOptionSubOptionModal(
            val contactOption: ItemContactOption,
            val subOptions: List<Option>,
        ) : PostAdFinalStepBduiState() {

            /**
             * ShowContactOptionSubOptionModal is a plain class, so equality is defined here by
             * hand: two instances are equal when both contactOption and subOptions are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowContactOptionSubOptionModal) return false

                if (contactOption != other.contactOption) return false
                if (subOptions != other.subOptions) return false

                return true
            }

            /**
             * Combines the two field hashes as 31 * h + s; for example, h = 2 and s = 5 give 67,
             * so instances that are equal under equals also hash alike.
             */
            override fun hashCode(): Int {
                var result = contactOption.hashCode()
                result = 31 * result + subOptions.hashCode()
                return result
            }

            /**
             * Prints both fields, in the same form a data class would use.
             */
            override fun toString(): String =
                "ShowContactOptionSubOptionModal(contactOption=$contactOption, subOptions=$subOptions)"
        }

        /**
         * Show currency modal with an input for the value.
         */
        internal data class ShowCurrencyModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
            val placeholder: String?,
            val button: String,
        ) : PostAdFinalStepBduiState()

        /**
         * Show the exit confirmation dialog with a positive and a negative button.
         */
        internal data class ShowExitDialog(
            val title: String,
            val message: String,
            val positiveButtonText: String,
            val negativeButtonText: String,
        ) : PostAdFinalStepBduiState()

        /**
         * Show input modal.
         */
        internal data class ShowInputInputModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
            val placeholder: String?,
            val button: String,
        ) : PostAdFinalStepBduiState()

        /**
         * Unlike the single-choice modal, this takes a list of Option values and a button label
         * instead of one nullable value.
         */
        internal data class ShowMultiChoiceModal(
            val key: String,
            val values: List<Option>,
            val dialogInfo: DialogInfo,
            val button: String,
        ) : PostAdFinalStepBduiState()

        /**
         * Show a toast with the publish error [message].
         */
        internal data class ShowPublishErrorToast(val message: String) : PostAdFinalStepBduiState()

        /**
         * Show single choice list of options.
         */
        internal data class ShowSingleChoiceModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
        ) : PostAdFinalStepBduiState()

        /**
         * Show text input modal.
         */
        internal data class ShowTextInputModal(
            val key: String,
            val value: String?,
            val dialogInfo: DialogInfo,
            val placeholder: String?,
            val button: String,
        ) : PostAdFinalStepBduiState()

        /**
         * Passes the list of media sources the picker should offer.
         */
        internal data class ShowVideoSourcePicker(val sources: List<MediaSource>) : PostAdFinalStepBduiState()
    }
}
