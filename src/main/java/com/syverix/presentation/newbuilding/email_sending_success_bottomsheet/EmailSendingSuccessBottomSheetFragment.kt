/*
 * Hosts the success composable in a bottom sheet dialog and turns its events into two caller-set
 * callbacks, one for the button and one for any dismissal.
 */
package com.syverix.presentation.newbuilding.email_sending_success_bottomsheet

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class EmailSendingSuccessBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * Invoked from onDismiss on every dismissal. When it is null, nothing extra runs.
     */
    var onDismissAction: (() -> Unit)? = null
    /**
     * Invoked only from the button path, before the sheet is dismissed.
     */
    var onResultAction: (() -> Unit)? = null

    companion object {
        fun newInstance(): EmailSendingSuccessBottomSheetFragment {
            return EmailSendingSuccessBottomSheetFragment()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    @Composable
    override fun ScreenContent() {
        EmailSendingSuccessBottomSheet(event = ::processEvent)
    }

    private fun processEvent(event: EmailSendingSuccessBottomSheetEvent) {
        when (event) {
            EmailSendingSuccessBottomSheetEvent.ButtonClicked -> {
                // The result callback runs first. dismiss() then closes the dialog, which reaches
                // onDismiss, so onDismissAction follows it.
                onResultAction?.invoke()
                dismiss()
            }
        }
    }
}
