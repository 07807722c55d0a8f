/*
 * Shows the home evaluation error dialog in a DialogFragment. onCreateView inflates the layout
 * binding, and onViewCreated puts the Compose dialog into its composeView under the app theme.
 * Each click then comes back through processUIEvent. Try again runs the listener and then closes
 * the dialog, while come back later only closes it.
 */
package com.syverix.home_evaluation.error_dialog.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.aldenex.theme.SyverixAppTheme

import tj.somon.somontj.databinding.DialogHomeEvaluationErrorBinding

class HomeEvaluationErrorDialogFragment : DialogFragment() {
    /**
     * Called only for TryAgainClicked. If it is null, that click just dismisses the dialog.
     */
    var onClickListener:(() -> Unit)? = null

    private var binding: DialogHomeEvaluationErrorBinding? = null

    /**
     * setCancelable(true) lets a back press close the dialog without either event firing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
            .setCancelable(true)
            .create().apply {
                show()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHomeEvaluationErrorBinding.inflate(layoutInflater, container, false)
        // The binding was assigned on the line above, so the !! holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.composeView?.setContent {
            SyverixAppTheme {
                HomeEvaluationErrorDialog(
                    callBack = ::processUIEvent,
                )
            }
        }
    }

    fun processUIEvent(uiEvent: HomeEvaluationErrorDialogEvent) {
        when(uiEvent) {
            HomeEvaluationErrorDialogEvent.TryAgainClicked -> {
                onClickListener?.invoke()
                // The listener runs before dismiss, so it still sees the fragment attached.
                dismiss()
            }
            HomeEvaluationErrorDialogEvent.ComeBackLaterClicked -> {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Sets no listener, so callers assign onClickListener on the returned instance.
         */
        fun newInstance() = HomeEvaluationErrorDialogFragment()
    }
}
