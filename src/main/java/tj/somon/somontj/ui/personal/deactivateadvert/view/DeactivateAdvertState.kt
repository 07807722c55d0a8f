/*
 * States for deactivating an advert: a persistent UiState with the chosen reason, comment, list
 * content and loading flag, plus one-off effects for load errors, dismissal and moving on to a
 * next step by path.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class DeactivateAdvertState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Passes false for isSingleAction, while every Effect keeps the default true.
     */
    data class UiState(
        val reasonCode: Int = 4,
        val reasonComment: String = "",
        val content: List<Group> = emptyList(),
        val isLoading: Boolean = false
    ) : DeactivateAdvertState(false)

    object Effect {
        object LoadingError : DeactivateAdvertState()
        object Dismiss : DeactivateAdvertState()
        class ShowNextStep(val path: String) : DeactivateAdvertState()
    }
}
