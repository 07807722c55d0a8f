/*
 * Carries one channel's switch toggle, with its new checked value, to the topic view model.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import com.syverix.bdui.items.domain.notifications.NotificationChannel

sealed class TopicEvent {
    data class ChannelStateChanged(
        val channel: NotificationChannel,
        val isChecked: Boolean,
    ) : TopicEvent()
}
