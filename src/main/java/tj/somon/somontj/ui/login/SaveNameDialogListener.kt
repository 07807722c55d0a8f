package tj.somon.somontj.ui.login

/**
 * Told by ChangeNameDialogFragment whether saving the user's name succeeded.
 */
interface SaveNameDialogListener {
    fun onNameChangeSuccessful()

    fun onError()
}
