/*
 * A sealed set of language-selection events, declaring one object, SaveLanguage.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

sealed class SelectLanguageEvent {
    data object SaveLanguage : SelectLanguageEvent()
}
