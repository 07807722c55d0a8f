/*
 * Lists the inputs the package-apply screen accepts: navigation, sorting, ad selection, applying a
 * package, dismissing the banner or error, and loading pages.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

sealed interface PackageApplyEvent {
    data object NavigateBack : PackageApplyEvent
    data class NavigateToAdDetails(val adId: Long) : PackageApplyEvent

    data object ShowSortSheet : PackageApplyEvent
    /**
     * Carries the chosen key as a String, the same type as selectedSortKey in the sort-sheet
     * effect.
     */
    data class SetSort(val sortKey: String) : PackageApplyEvent
    data object ToggleSelectAll : PackageApplyEvent
    data class ToggleAdSelection(val adId: Long) : PackageApplyEvent
    data object ApplyPackage : PackageApplyEvent
    data object PackageAppliedFromSheet : PackageApplyEvent

    data object DismissInfoBanner : PackageApplyEvent
    data object DismissApplyError : PackageApplyEvent

    data object LoadPackageAds : PackageApplyEvent
    data object LoadMore : PackageApplyEvent
    data object RefreshIfNeeded : PackageApplyEvent
}
