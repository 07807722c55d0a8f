/*
 * Data for one language choice; text may be omitted and then takes its default.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class LanguageOptionState(
    val code: String,
    val languageName: String,
    val text: String = ""
)
