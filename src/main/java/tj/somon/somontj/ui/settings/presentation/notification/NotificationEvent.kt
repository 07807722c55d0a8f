/*
 * Events sent by the notification settings screen: load or retry the settings of a type, or a
 * switch state change for an id.
 */
package tj.somon.somontj.ui.settings.presentation.notification

sealed class NotificationEvent {

    data class LoadSettings(val type: NotificationType) : NotificationEvent()

    data class OnNotificationStateChanged(val id: Int, val state: Boolean) : NotificationEvent()

    data class Retry(val type: NotificationType) : NotificationEvent()
}
