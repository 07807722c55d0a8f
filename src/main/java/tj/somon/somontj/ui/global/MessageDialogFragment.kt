/*
 * create stores the title and message in the argument bundle, and onCreateDialog reads them back
 * each time the dialog is built. The OK button has a null listener, so tapping it only dismisses
 * the alert.
 */
package tj.somon.somontj.ui.global

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A plain alert with an OK button. The text lives in the arguments, so the dialog survives
 * recreation.
 */
class MessageDialogFragment : DialogFragment() {

    /**
     * If the fragment was made without create, arguments is null and both the title and the
     * message reach the builder as null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(ARG_TITLE))
            .setMessage(arguments?.getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"

        // Title defaults to null and comes before the required message, so a message-only call
        // names its argument, as in create(message = text).
        fun create(title: String? = null, message: String): MessageDialogFragment =
            MessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                }
            }
    }
}
