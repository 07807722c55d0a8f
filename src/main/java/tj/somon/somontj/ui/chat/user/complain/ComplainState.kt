/*
 * Defines the complain screen's states: one persistent UiState and a set of one-off effects, each
 * passing its single-action flag to BaseState.
 */
package tj.somon.somontj.ui.chat.user.complain

import com.aldenex.base.BaseState

sealed class ComplainState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    data class UiState(val isSuccess: Boolean = false, val isNeedBlockUser: Boolean = false) : ComplainState(false)

    interface Effect {
        /**
         * Effect only groups these by name; its members extend ComplainState with the default flag
         * true, not Effect itself.
         */
        object Close : ComplainState()

        object BlockUser : ComplainState()

        data class Loading(val isShow: Boolean = false) : ComplainState()
        data class ShowError(val message: String) : ComplainState()
    }
}
