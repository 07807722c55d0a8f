/*
 * Defines every one-shot effect the package-apply screen can emit: going back, opening an ad, or
 * showing the sort, apply-package or limit-exceeded sheet, each carrying the data its target
 * needs.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.syverix.sellercabinet.domain.model.filters.SortOption

sealed interface PackageApplyEffect {
    data object NavigateBack : PackageApplyEffect
    data class NavigateToAdDetails(val adId: Long) : PackageApplyEffect

    data class ShowSortSheet(
        val sortOptions: List<SortOption>,
        val selectedSortKey: String?,
        val title: String,
    ) : PackageApplyEffect

    /**
     * The fields duration and remainingSlots are already strings, so formatting happens before
     * this effect is built, and count is stored on its own rather than derived from adIds.
     */
    data class ShowApplyPackageSheet(
        val packageId: Long,
        val adIds: List<Long>,
        val count: Int,
        val packageName: String,
        val duration: String,
        val remainingSlots: String,
        val textsJson: String,
    ) : PackageApplyEffect

    /**
     * Keeps packageId, adIds and availableSlots beside the sheet's texts and options, so the whole
     * request travels in one value.
     */
    data class ShowLimitExceeded(
        val title: String,
        val subtitle: String,
        val options: List<LimitOption>,
        val packageId: Long,
        val adIds: List<Long>,
        val availableSlots: Int,
        val errorTexts: LimitExceededErrorTexts,
    ) : PackageApplyEffect
}
