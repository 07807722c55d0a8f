package tj.somon.somontj.ui.login

/**
 * Implemented by the login host activity: its fragments close the login flow and switch SMS
 * listening through it.
 */
interface LoginActions {
    fun closeLogin()

    fun startSMSListening()

    fun stopSMSListening()
}
