/*
 * Models what the settings screen receives: one-off effects and a UiState snapshot of the screen.
 * Effects keep the default true for BaseState's isSingleAction, while UiState passes false.
 */
package tj.somon.somontj.ui.settings.presentation.settings

import com.aldenex.base.BaseState

sealed class SettingsState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {
    /**
     * Effect is only a namespace grouping the one-off subtypes, and it is not a state itself.
     */
    object Effect {
        object LoadingError : SettingsState()

        object ShowSelectThemeBottomDialog : SettingsState()

        object OpenConsentLayer : SettingsState()

        /**
         * OpenLink is a plain class, so two instances with the same url are not equal, unlike
         * ShowDeleteAccountDialog.
         */
        class OpenLink(val url: String) : SettingsState()

        data class ShowDeleteAccountDialog(val phone: String) : SettingsState()
    }

    /**
     * Four fields have no default and must be given on every construction: currentThemeCode,
     * showPriceReduction, isEnableSellCredit and isSellCreditAllowed.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val currentThemeCode: Int,
        val languageName: String = "",
        val showLanguageArea: Boolean = false,
        val showPriceReduction: Boolean,
        val checkPriceVisible: Boolean = false,
        val showDeleteButton: Boolean = false,
        val isEnableSellCredit: Boolean,
        val isSellCreditAllowed: Boolean,
        val isEmongoliaLinked: Boolean = false,
        val isEmongoliaEnabled: Boolean = false,
        val isNotificationsEnabled: Boolean = false,
        val showNotificationSwitch: Boolean = false,
        val showNotificationNavigation: Boolean = false,
        val showConsentManagement: Boolean = false
    ) : SettingsState(false)
}
