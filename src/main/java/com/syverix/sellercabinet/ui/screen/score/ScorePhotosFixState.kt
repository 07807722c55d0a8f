/*
 * Immutable screen state for fixing an ad's photos, with flags derived from the counters and
 * booleans.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.myads.AdPhoto

// ─── UI state ─────────────────────────────────────────────────────────────────

data class ScorePhotosFixState(
    val adId: Long = 0,
    val photos: List<AdPhoto> = emptyList(),
    val floorPlanIds: List<Long> = emptyList(),
    val isLoading: Boolean = true,
    val uploadsInFlight: Int = 0,
    val isSaving: Boolean = false,
    val errorTitle: String? = null,
    val uiTexts: Map<String, String> = emptyMap(),
) {
    val isUploading get() = uploadsInFlight > 0
    /**
     * Save stays off until loading ends, no save runs and every upload finishes; e.g.
     * uploadsInFlight = 1 disables it.
     */
    val isSaveEnabled get() = !isSaving && !isLoading && !isUploading
}
