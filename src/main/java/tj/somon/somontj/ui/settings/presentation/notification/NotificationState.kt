/*
 * Models the notification settings screen as one persistent list state plus one-shot effects for
 * saving and load errors.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import tj.somon.somontj.retrofit.response.SettingItem
import tj.somon.somontj.ui.settings.vw.BaseState

sealed class NotificationState(
    isSingleAction: Boolean = true,
) : BaseState(isSingleAction, false) {

    /**
     * Passing false sends this state to the state flow rather than the effect channel.
     */
    data class UiState(val notifications: List<SettingItem>) : NotificationState(false)

    object Effect {
        object SaveSettingsLoading : NotificationState()
        object LoadingError : NotificationState()
    }
}
