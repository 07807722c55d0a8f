/*
 * Holds the notification settings screen's states: one UiState with the item list and error flag,
 * built with isSingleAction false, and one-off effects for showing an error, opening settings and
 * opening a topic.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.aldenex.base.BaseState

sealed class NotificationsState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    data class UiState(
        val items: List<ViewTypeItem> = emptyList(),
        val hasError: Boolean = false,
    ) : NotificationsState(isSingleAction = false)

    sealed interface Effect {
        data class ShowErrorMessage(val message: String) : NotificationsState()
        object OpenSettings : NotificationsState()
        data class OpenTopicDetail(val topic: ItemTopic) : NotificationsState()
    }
}
