/*
 * Holds description text with translation options and display flags, and every field except
 * originalText has a default.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class DescriptionAdvertBlockState(
    val originalText: String,
    val translations: List<LanguageOptionState> = emptyList(),
    val currentLanguage: String? = null,
    val isExpanded: Boolean = false,
    val collapsedLimit: Int = 8,
    val isLoadingTranslation: Boolean = false,
)
