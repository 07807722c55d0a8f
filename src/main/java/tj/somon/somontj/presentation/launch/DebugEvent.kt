/*
 * Launch outcomes: Start lets launch proceed, and Error carries a text to display.
 */
package tj.somon.somontj.presentation.launch

sealed class DebugEvent {

    object Start : DebugEvent()

    data class Error(
        val msg: String
    ) : DebugEvent()
}
