package tj.somon.somontj.ui.settings.presentation.notification

/**
 * Notification channel whose settings the screen lists; the navigation argument "type" holds the
 * constant's name.
 */
enum class NotificationType {
    PUSH,
    EMAIL,
    CHAT,
}
