/*
 * Groups seven text fields, each defaulting to an empty string so PreviewLines() needs no
 * arguments; @Immutable lets Compose treat it as stable.
 */
package tj.somon.somontj.presentation.pay.redesign

import androidx.compose.runtime.Immutable

@Immutable
data class PreviewLines(
    val title: String = "",
    val priceText: String = "",
    val descriptionSnippet: String = "",
    val authorName: String = "",
    val metaTail: String = "",
    val breadcrumbLine: String = "",
    val imageUrl: String = "",
)
