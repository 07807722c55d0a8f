/*
 * User actions the complaint sheet sends to its view model.
 */
package tj.somon.somontj.ui.chat.user.complain

sealed class ComplainEvent {
    data class ComplainChanged(val text: String): ComplainEvent()
    data class SendReport(val isBlockUser: Boolean): ComplainEvent()
    object CloseClick : ComplainEvent()
}
