/*
 * Holds the screen's topic as UiState, built with isSingleAction false. Each effect keeps the
 * default of true and reports either an error message or a refreshed notifications list.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.aldenex.base.BaseState

sealed class TopicState(
    isSingleAction: Boolean = true,
) : BaseState(isSingleAction) {

    data class UiState(
        val topic: ItemTopic,
    ) : TopicState(isSingleAction = false)

    sealed interface Effect {
        /**
         * @param message detail error description
         */
        data class ShowErrorMessage(val message: String) : TopicState()

        data class UpdateNotificationsList(val items: List<ViewTypeItem>) : TopicState()
    }
}
