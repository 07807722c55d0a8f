/*
 * Holds the package-apply screen's whole UI state as one immutable value, from which the screen
 * reads derived labels and flags instead of computing them itself. Slot math combines the
 * package's used and total slots with the current selection. Localized templates in the text
 * models get their placeholders filled here, and each label falls back to an empty string or the
 * raw package name while those texts are null.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.syverix.sellercabinet.domain.model.ScreenPackageApplyTexts
import com.syverix.sellercabinet.domain.model.SheetConfirmApplyTexts
import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetLimitExceededTexts
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.OverLimitOption
import com.syverix.sellercabinet.domain.model.promotion.Wallet

data class PackageApplyState(
    val packageId: Long = 0,
    val packageName: String = "",
    val slotsUsed: Int = 0,
    val slotsTotal: Int = 0,
    val ads: List<MyAd> = emptyList(),
    val selectedAdIds: Set<Long> = emptySet(),
    val isInfoBannerVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isApplying: Boolean = false,
    val hasMore: Boolean = false,
    val nextPage: Int? = null,
    val sortOptions: List<SortOption> = emptyList(),
    val currentSortOption: SortOption? = null,
    val uiTexts: ScreenPackageApplyTexts? = null,
    val overLimitOptions: List<OverLimitOption> = emptyList(),
    val packagePeriod: String = "",
    val serviceLabel: String = "",
    val confirmTexts: SheetConfirmApplyTexts? = null,
    val limitExceededTexts: SheetLimitExceededTexts? = null,
    val errorTexts: SheetErrorTexts? = null,
    val wallet: Wallet? = null,
    val error: String? = null,
    val applyErrorMessage: String? = null,
) {
    /**
     * Counts the selection as if already applied: 3 used plus 2 selected gives 5.
     */
    val effectiveUsed: Int  get() = slotsUsed + selectedCount
    val isEmpty: Boolean    get() = !isLoading && ads.isEmpty()

    /**
     * Selecting exactly the remaining slots is allowed: total 10, used 8, 2 selected is fine, 3
     * selected exceeds.
     */
    val isLimitExceeded: Boolean
        get() = selectedAdIds.size > (slotsTotal - slotsUsed)

    val availableSlots: Int get() = slotsTotal - slotsUsed

    val screenTitle: String     get() = uiTexts?.title?.replace("{package_name}", packageName) ?: packageName
    val sortLabel: String       get() = currentSortOption?.label ?: uiTexts?.sortLabel ?: ""
    val slotsLabel: String      get() = uiTexts?.slotsLabel
        ?.replace("{used}",  effectiveUsed.toString())
        ?.replace("{total}", slotsTotal.toString()) ?: ""
    /**
     * A fraction from 0 to 1 rather than a percent (5 of 10 gives 0.5). It can go above 1 when the
     * selection overruns the limit, and a zero total gives 0 instead of dividing by zero.
     */
    val progressPercent: Float  get() = if (slotsTotal > 0) effectiveUsed.toFloat() / slotsTotal else 0f
    /**
     * Only the counts are compared, not which ids are selected.
     */
    val isAllSelected: Boolean  get() = ads.isNotEmpty() && selectedAdIds.size == ads.size
    val selectedCount: Int      get() = selectedAdIds.size
    val canApply: Boolean       get() = selectedAdIds.isNotEmpty()
    /**
     * Until uiTexts loads, both branches yield an empty string.
     */
    val buttonText: String      get() = if (canApply)
        uiTexts?.buttonApply?.replace("{n}", selectedCount.toString()) ?: ""
    else uiTexts?.buttonApplyDisabled ?: ""
}
