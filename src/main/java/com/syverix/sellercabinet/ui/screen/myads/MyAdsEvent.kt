/*
 * Lists every user action and lifecycle signal of the My Ads screen as a sealed type. Related
 * events are grouped: loading and paging, selection, filters and sort, filter sheets, hide and
 * delete with undo, navigation, and score and VAS tracking. Events with the same names as
 * `MyAdsEffect` types are separate classes: the event only asks, for example the `ShowStatusSheet`
 * object has no data. The matching effect carries the options and texts to show.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.vas.VasRecommendation

/**
 * Every input the My Ads screen sends to [MyAdsViewModel.onEvent].
 */
sealed interface MyAdsEvent {
    /**
     * Four payload-free triggers: first load, retry after failure, pull-to-refresh and next page.
     */
    data object LoadMyAds : MyAdsEvent
    data object RetryLoad : MyAdsEvent
    data object Refresh : MyAdsEvent
    data object LoadMore : MyAdsEvent

    data class SelectAd(val adId: Long) : MyAdsEvent
    data object SelectAll : MyAdsEvent
    data object DeselectAll : MyAdsEvent

    /**
     * A null key means no status filter is selected.
     */
    data class FilterByStatus(val statusKey: String?) : MyAdsEvent
    data class FilterByPromotions(val promotionKeys: List<String>) : MyAdsEvent
    data class FilterByCategories(val categoryKeys: List<String>) : MyAdsEvent
    data class SetSort(val sortKey: String) : MyAdsEvent
    /**
     * Every advanced filter field is optional; nulls and an empty location list leave that
     * criterion unset.
     */
    data class ApplyAdvancedFilters(
        val keyword: String?,
        val locationKeys: List<String>,
        val phone: String?,
        val priceMin: Double?,
        val priceMax: Double?,
    ) : MyAdsEvent
    /**
     * Carries nothing; the filter values are read elsewhere when this event arrives.
     */
    data object ApplyMoreFiltersFromRepository : MyAdsEvent

    data object ShowStatusSheet : MyAdsEvent
    data object ShowPromotionSheet : MyAdsEvent
    data object ShowCategorySheet : MyAdsEvent
    data object ShowSortSheet : MyAdsEvent

    data object HideSelectedAds : MyAdsEvent
    data object ShowDeleteConfirmation : MyAdsEvent
    /**
     * Carries no ad ids or count.
     */
    data object ConfirmDeleteAds : MyAdsEvent
    /** [reason] is how the dialog was dismissed, reported as the dismiss type. */
    data class CancelDeleteConfirmation(val reason: String) : MyAdsEvent
    data object UndoAction : MyAdsEvent
    data object DismissSnackbar : MyAdsEvent
    data class ShowSnackbar(val message: String) : MyAdsEvent
    data class OnPackageApplySuccess(val message: String) : MyAdsEvent

    data object NavigateBack : MyAdsEvent
    data class NavigateToAdDetails(val adId: Long) : MyAdsEvent
    data object NavigateToPromotion : MyAdsEvent
    data object NavigateToMoreFilters : MyAdsEvent
    /**
     * Only the package id; the success message template in the matching effect is not part of this
     * event.
     */
    data class NavigateToPackageApply(val packageId: Long) : MyAdsEvent

    data class OnAdChanged(val adId: Long) : MyAdsEvent
    /**
     * fixKey may be null here, while ScorePendingActionSet below always needs one.
     */
    data class OnQuickFixSaved(val adId: Long, val fixKey: String?) : MyAdsEvent
    data class NavigateToVasRecommendation(val item: VasRecommendation, val positionIndex: Int) : MyAdsEvent
    data class OnVasRecommendationShown(val item: VasRecommendation, val positionIndex: Int) : MyAdsEvent

    data class ScoreBadgeShown(val adId: Long) : MyAdsEvent
    data class ScoreBadgeClicked(val adId: Long) : MyAdsEvent
    data object ScoreBannerShown : MyAdsEvent
    data object ScoreBannerCtaClicked : MyAdsEvent
    /**
     * arm is the optional experiment arm reported with the pending fix.
     */
    data class ScorePendingActionSet(val adId: Long, val fixKey: String, val arm: String?) : MyAdsEvent
    data object ScorePendingActionCleared : MyAdsEvent
}
