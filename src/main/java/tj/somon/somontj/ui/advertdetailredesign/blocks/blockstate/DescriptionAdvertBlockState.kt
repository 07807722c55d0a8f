/*
 * Immutable description block state: original text, translation options, chosen language, and
 * expand and translation-loading flags.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class DescriptionAdvertBlockState(
    val originalText: String,
    val translations: List<LanguageOptionState> = emptyList(),
    val currentLanguage: String? = null,
    val isExpanded: Boolean = false,
    val collapsedLimit: Int = 8,
    val isLoadingTranslation: Boolean = false
)
