/*
 * Immutable snapshot of the description-fix screen; every change is a copy, and saving needs both
 * flags clear and non-blank text.
 */
package com.syverix.sellercabinet.ui.screen.score

data class ScoreDescriptionFixState(
    val adId: Long = 0L,
    val description: String = "",
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val errorText: String? = null,
    val uiTexts: Map<String, String> = emptyMap(),
) {
    val isSaveEnabled: Boolean
        get() = !isSaving && !isLoading && description.isNotBlank()
}
