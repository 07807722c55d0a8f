/*
 * Translation result: a numeric status, the text, and an error that defaults to null.
 */
package tj.somon.somontj.domain.translate

data class TranslationDescription(
    val status: Int,
    val description: String,
    val error: String? = null
)
