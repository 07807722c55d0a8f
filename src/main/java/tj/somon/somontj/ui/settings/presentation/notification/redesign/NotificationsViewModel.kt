/*
 * Runs the notification settings screen. It shows shimmer placeholders, loads settings from the
 * repository on the io dispatcher and publishes a UiState whose list has passed the push filter.
 * User events either emit one-off effects or toggle a global channel. A toggle is applied to the
 * cached state at once, sent to the repository, then replaced by the returned list or reverted on
 * failure. The cached uiState is the shared state, and toggle writes hold the view model's lock.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.items.ItemSeparator
import com.syverix.bdui.items.domain.items.ItemShimmer
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemSystemNotification
import com.syverix.core.providers.NotificationProvider
import com.syverix.repository.notifications.NotificationsRepository
import com.aldenex.Dimens
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.SimpleViewModelFactory
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch

import tj.somon.somontj.extension.toMessage
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class NotificationsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val notificationProvider: NotificationProvider,
    private val eventTracker: EventTracker,
    private val resources: ResourcesProvider,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel<NotificationsEvent, NotificationsState>() {

    interface Factory : SimpleViewModelFactory<NotificationsViewModel>

    /**
     * Stored copy of the last list and error flag; rebuilds copy from it and reassign it.
     */
    private var uiState = NotificationsState.UiState()

    init {
        loadNotifications()
    }

    override fun processUIEvent(event: NotificationsEvent) {
        when (event) {
            // after a failed load (the error's retry) the settings are loaded again
            is NotificationsEvent.Reload -> if (uiState.hasError) loadNotifications() else checkPushEnabling()
            is NotificationsEvent.SettingsClicked -> {
                sendStateToUi(NotificationsState.Effect.OpenSettings)
            }
            is NotificationsEvent.GlobalNotificationChanged -> {
                updateGlobalNotification(event.item, event.isChecked)
            }
            is NotificationsEvent.TopicClicked -> {
                sendStateToUi(NotificationsState.Effect.OpenTopicDetail(event.topic))
            }

            is NotificationsEvent.UpdateItems -> {
                updateItems(event.items)
            }
        }
    }

    /**
     * Reruns the push filter on the current list, so system items drop out once pushes are
     * enabled; items removed earlier are not brought back here.
     */
    private fun checkPushEnabling() {
        uiState = uiState.copy(items = buildItems(uiState.items))
        sendStateToUi(uiState)
    }

    private fun updateItems(items: List<ViewTypeItem>) {
        uiState = uiState.copy(items = buildItems(items))
        sendStateToUi(uiState)
    }

    /**
     * The local flip happens before the network call, so the switch reacts without waiting for the
     * repository.
     */
    private fun updateGlobalNotification(item: ItemGlobalNotification, isChecked: Boolean) {
        eventTracker.logEvent(
            event = Event.PushToggleInteracted,
            type = AnalyticsType.ANALYTICS4,
        )
        updateInfo(item, isChecked)
        // On success the repository's returned list replaces the local one; on failure
        // handleUpdatingError undoes the flip.
        launch(
            context = dispatchers.io,
            onError = { handleUpdatingError(it, item, isChecked) },
            block = {
                val items = notificationsRepository.updateChannelState(
                    viewType = item.viewType,
                    notificationType = item.notificationType,
                    state = isChecked,
                )
                synchronized(this@NotificationsViewModel) {
                    // Same lock as updateInfo, so a late result and a local flip cannot interleave
                    // their copy-and-send steps.
                    uiState = uiState.copy(items = buildItems(items))
                    sendStateToUi(uiState)
                }
            }
        )
    }

    /**
     * Restores the previous switch value and emits a one-off error message built from the
     * throwable.
     */
    private fun handleUpdatingError(throwable: Throwable, item: ItemGlobalNotification, isChecked: Boolean) {
        updateInfo(item, !isChecked) // revert state
        sendStateToUi(NotificationsState.Effect.ShowErrorMessage(throwable.toMessage(resources)))
    }

    /**
     * Sets enable on every global item with a matching notificationType: toggling X off in [X on,
     * Y on] gives [X off, Y on], and other item kinds pass through unchanged.
     */
    private fun updateInfo(item: ItemGlobalNotification, isChecked: Boolean) {
        synchronized(this) {
            uiState = uiState.copy(items = uiState.items.map { currentItem ->
                if (currentItem !is ItemGlobalNotification || currentItem.notificationType != item.notificationType) {
                    return@map currentItem
                }

                currentItem.copy(enable = isChecked)
            })
            uiState = uiState.copy(items = buildItems(uiState.items))
            sendStateToUi(uiState)
        }
    }

    /**
     * Seven placeholders: three short rows, a separator, then three taller rows.
     */
    private fun buildLoadingItems(): List<ViewTypeItem> = listOf(
        ItemShimmer(height = Dimens.size8x.value),
        ItemShimmer(height = Dimens.size8x.value),
        ItemShimmer(height = Dimens.size8x.value),
        ItemSeparator(),
        ItemShimmer(height = Dimens.size14x.value),
        ItemShimmer(height = Dimens.size14x.value),
        ItemShimmer(height = Dimens.size14x.value),
    )

    private fun loadNotifications() {
        // The placeholders are sent but not stored, so uiState keeps its earlier items until the
        // load ends.
        sendStateToUi(
            uiState.copy(
                items = buildLoadingItems(),
                hasError = false,
            )
        )
        // On failure only hasError is set, which makes the next Reload retry the load instead of
        // just refiltering.
        launch(
            context = dispatchers.io,
            onError = {
                uiState = uiState.copy(hasError = true)
                sendStateToUi(uiState)
            },
            block = {
                uiState = uiState.copy(
                    items = buildItems(notificationsRepository.notificationsSettings()),
                    hasError = false,
                )
                sendStateToUi(uiState)
            }
        )
    }

    /**
     * Skips each ItemSystemNotification while arePushEnabled() returns true. For example, [system,
     * global] gives [global] when pushes are enabled and is unchanged otherwise.
     */
    private fun buildItems(items: List<ViewTypeItem>): List<ViewTypeItem> {
        return buildList {
            items.forEach { item ->
                if (item is ItemSystemNotification && notificationProvider.arePushEnabled()) {
                    return@forEach
                }
                add(item)
            }
        }
    }

    /**
     * A newly attached screen gets the stored list and error flag.
     */
    override fun getDefaultScreenState(): NotificationsState = uiState
}
