/*
 * Describes each one-off action the My Ads view model can emit as a sealed type, so a receiver
 * handles both branches with an exhaustive `when`. Each effect carries everything its receiver
 * needs, such as ids, prebuilt texts, option lists and the current selection. Where the payload is
 * structured, it travels as a JSON string. Effects with no data are objects, and the rest are data
 * classes compared by value.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.sellercabinet.domain.model.FilterSheetButtons
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryItem

/**
 * One-off effects of the My Ads screen: [External] ones go to the host app's navigator, [Internal]
 * ones move within the seller cabinet graph.
 */
sealed interface MyAdsEffect {
    sealed interface External : MyAdsEffect {
        data object NavigateBack : External
        data class NavigateToAdDetails(val adId: Long) : External
        /**
         * Shown and CTA-clicked events carry the same three fields, so a click can be matched to
         * the impression with the same ad, VAS type and list position.
         */
        data class TrackVasBannerShown(val adId: Long, val vasType: String, val positionIndex: Int) : External
        data class TrackVasBannerCtaClicked(val adId: Long, val vasType: String, val positionIndex: Int) : External
    }

    sealed interface Internal : MyAdsEffect {
        data object NavigateToPromotion : Internal
        /**
         * The filter parameters go to the more-filters destination as one serialized string, not
         * as typed fields.
         */
        data class NavigateToMoreFilters(val paramsJson: String) : Internal
        /**
         * The template is handed on to the package apply page, which passes it to its view model.
         */
        data class NavigateToPackageApply(val packageId: Long, val successMessageTemplate: String) : Internal
        data class NavigateToWalletApply(val serviceType: String) : Internal
        /**
         * Unlike the package variant, the success template is nullable here.
         */
        data class NavigateToWalletPricing(
            val serviceType: String,
            val serviceName: String,
            val adId: Long,
            val successMessageTemplate: String?,
        ) : Internal
        /**
         * initialAdId has a default but comes before the required paywallOptions, so a positional
         * call must still pass it; otherwise paywallOptions has to be named.
         */
        data class NavigateToScoreSummary(
            val items: List<ListingScoreSummaryItem>,
            val uiTexts: Map<String, String>,
            val experimentArm: String?,
            val initialAdId: Long? = null,
            val paywallOptions: List<WalletService>,
        ) : Internal
        /**
         * Status allows a single selection, a nullable key, while promotion and category sheets
         * below take lists of selected keys.
         */
        data class ShowStatusSheet(
            val statuses: List<FilterOption>,
            val selectedStatusKey: String?,
            val title: String,
            val btnReset: String,
        ) : Internal
        data class ShowPromotionSheet(
            val promotions: List<FilterOption>,
            val selectedPromotionKeys: List<String>,
            val title: String,
            val buttons: FilterSheetButtons?,
        ) : Internal
        data class ShowCategorySheet(
            val categories: List<FilterOption>,
            val selectedCategoryKeys: List<String>,
            val title: String,
            val buttons: FilterSheetButtons?,
        ) : Internal
        data class ShowSortSheet(
            val sortOptions: List<SortOption>,
            val selectedSortKey: String?,
            val title: String,
        ) : Internal
        /**
         * count is the number of ads the dialog will delete, shown alongside the prebuilt texts.
         */
        data class ShowDeleteConfirmation(val count: Int, val texts: DialogDeleteTexts) : Internal
        /**
         * Raised when the chosen ads exceed the package's free slots; adIds and availableSlots let
         * the sheet compare the two, and options and error texts arrive as JSON strings.
         */
        data class ShowPackageLimitExceeded(
            val title: String,
            val subtitle: String,
            val optionsJson: String,
            val packageId: Long,
            val adIds: List<Long>,
            val availableSlots: Int,
            val errorTextsJson: String,
        ) : Internal
    }
}
