/*
 * Carries three nullable description strings; @Immutable lets Compose treat instances as stable.
 */
package tj.somon.somontj.presentation.pay.redesign

import androidx.compose.runtime.Immutable

@Immutable
data class ContinueSectionUi(
    val premiumDesc: String?,
    val topDesc: String?,
    val paymentDesc: String?,
)
