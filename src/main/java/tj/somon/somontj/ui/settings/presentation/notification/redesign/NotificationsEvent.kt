/*
 * A sealed set of notifications-screen events, so a when over them can be exhaustive. Actions
 * without data are singleton objects, and events that carry a payload are data classes.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemTopic

sealed class NotificationsEvent {

    object Reload : NotificationsEvent()
    object SettingsClicked : NotificationsEvent()

    data class UpdateItems(val items: List<ViewTypeItem>) : NotificationsEvent()
    /**
     * Pairs the changed global notification with its new checked state.
     */
    data class GlobalNotificationChanged(
        val item: ItemGlobalNotification,
        val isChecked: Boolean
    ) : NotificationsEvent()

    data class TopicClicked(
        val topic: ItemTopic
    ) : NotificationsEvent()

}
