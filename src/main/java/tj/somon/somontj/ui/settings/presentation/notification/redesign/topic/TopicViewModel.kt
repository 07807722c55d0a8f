/*
 * Applies channel toggles optimistically and then confirms them through the repository on the IO
 * dispatcher. Each toggle updates the local topic and emits UiState at once. A matching topic in
 * the reply then replaces the local one, and the whole reply list is sent as an effect. On failure
 * the channel is flipped back and an error message is emitted. The UI and IO work both write topic
 * and uiState, so those writes happen under a lock on the view model.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.bdui.items.domain.notifications.NotificationChannel
import com.syverix.repository.notifications.NotificationsRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import tj.somon.somontj.extension.toMessage
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class TopicViewModel(
    topic: ItemTopic,
    private val repository: NotificationsRepository,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel<TopicEvent, TopicState>() {
    /**
     * This mutable copy shadows the constructor parameter and tracks the latest local or server
     * version of the topic.
     */
    private var topic: ItemTopic = topic
    private var uiState = TopicState.UiState(topic)

    override fun getDefaultScreenState(): TopicState = uiState

    override fun processUIEvent(event: TopicEvent) {
        when (event) {
            is TopicEvent.ChannelStateChanged -> updateChannelState(event.channel, event.isChecked)
        }
    }

    private fun updateChannelState(channel: NotificationChannel, isChecked: Boolean) {
        eventTracker.logEvent(Event.PushToggleInteracted, AnalyticsType.ANALYTICS4)
        updateInfo(channel, isChecked)

        launch(
            dispatchers.io,
            onError = {
                handleUpdatingError(it, channel, isChecked)
            }
        ) {
            val notificationsList = repository.updateChannelState(
                viewType = topic.viewType,
                notificationType = channel.notificationType,
                state = isChecked,
                topicId = topic.topicId,
            )
            // Only an ItemTopic with the same topicId replaces local state. If none comes back,
            // the optimistic values stay.
            notificationsList.filterIsInstance<ItemTopic>()
                .find { it.topicId == topic.topicId }?.let {
                    synchronized(this@TopicViewModel) {
                        topic = it
                        uiState = uiState.copy(topic = it)
                        sendStateToUi(uiState)
                    }
                }

            // The full list is emitted whether or not a matching topic was found.
            sendStateToUi(TopicState.Effect.UpdateNotificationsList(notificationsList))
        }
    }

    private fun handleUpdatingError(throwable: Throwable, channel: NotificationChannel, isChecked: Boolean) {
        synchronized(this) {
            uiState = uiState.copy(topic = topic)
            sendStateToUi(uiState)
        }
        // Reverting applies the opposite value to the same channel. For example, a failed switch
        // to true sets enable back to false.
        updateInfo(channel, isChecked.not())
        sendStateToUi(TopicState.Effect.ShowErrorMessage(throwable.toMessage(resources)))
    }

    private fun updateInfo(channel: NotificationChannel, isChecked: Boolean) {
        synchronized(this) {
            // Only the channel with the toggled notificationType changes, and the others are
            // copied over as they are.
            topic = topic.copy(channels = topic.channels.map {
                if (it.notificationType == channel.notificationType) it.copy(enable = isChecked)
                else it
            })

            uiState = uiState.copy(topic = topic)
            sendStateToUi(uiState)
        }
    }

    interface Factory : BaseViewModelFactory<ItemTopic, TopicViewModel>
}
