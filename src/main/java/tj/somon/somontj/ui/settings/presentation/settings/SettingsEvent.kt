/*
 * Defines every input the settings screen can send. These are a retry, toggle changes that carry
 * the new boolean or theme code, and navigation or action requests with no arguments. Each subtype
 * is either a singleton object or is compared by value, so two events with the same payload are
 * equal.
 */
package tj.somon.somontj.ui.settings.presentation.settings

sealed class SettingsEvent {
    object Retry : SettingsEvent()

    data class OnThemeNameChange(val themeName: Int) : SettingsEvent()

    data class PriceReductionStateChanged(val state: Boolean) : SettingsEvent()

    data class SellOnCreditStateChanged(val state: Boolean) : SettingsEvent()

    /**
     * The state starts false and can only be set from inside the class.
     */
    class EmongoliaLinkStateChanged protected constructor() : SettingsEvent() {
        var state: Boolean = false
            private set

        /**
         * Equality and hashing use only state, which matches how the data-class siblings compare.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmongoliaLinkStateChanged) return false
            return state == other.state
        }

        override fun hashCode(): Int = state.hashCode()

        override fun toString(): String = "EmongoliaLinkStateChanged(state=$state)"
    }

    data class NotificationStateChanged(val state: Boolean) : SettingsEvent()

    object OpenSelectTheme : SettingsEvent()

    object OpenSelectLanguages : SettingsEvent()

    object OpenEmongoliaLink : SettingsEvent()

    object OpenNotifications : SettingsEvent()

    object OpenConsentManagement : SettingsEvent()

    object BackToProfile : SettingsEvent()

    object DeleteAccountClicked : SettingsEvent()
}
