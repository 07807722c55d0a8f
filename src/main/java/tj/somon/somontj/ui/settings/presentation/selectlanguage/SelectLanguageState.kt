/*
 * Defines the screen's states: a persistent UiState holding the item list and error flag, and a
 * one-off LanguageSaved effect.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class SelectLanguageState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val items: List<Group> = emptyList(),
        val isError: Boolean = false,
    ) : SelectLanguageState(false)

    sealed interface Effect {
        @Deprecated("")
        object LanguageSaved : SelectLanguageState()
    }
}
