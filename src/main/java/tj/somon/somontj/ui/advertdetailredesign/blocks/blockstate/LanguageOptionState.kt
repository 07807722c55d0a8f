/*
 * One language option with its code, language name and text.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class LanguageOptionState(
    val code: String,
    val languageName: String,
    val text: String = ""
)
