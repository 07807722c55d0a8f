/*
 * Immutable state for the price fix screen, replaced whole through copy on each change.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.myads.PriceComparison

data class ScorePriceFixState(
    val adId: Long = 0L,
    val title: String = "",
    val summary: String? = null,
    val priceComparison: PriceComparison? = null,
    /** User-typed price — the value submitted to the backend. */
    val priceInput: String = "",
    val isSaving: Boolean = false,
    val errorText: String? = null,
    val uiTexts: Map<String, String> = emptyMap(),
    val adImageUrl: String? = null,
) {
    /**
     * Blank or unparsable input counts as 0.0, so "abc", "" and "0" disable saving, while "12.5"
     * enables it.
     */
    val isSaveEnabled: Boolean get() = !isSaving && (priceInput.toDoubleOrNull() ?: 0.0) > 0.0
}
