/*
 * Declares the seller cabinet analytics events as one method per event, covering ad list browsing,
 * filters and sorting, bulk actions, package and wallet promotion flows, dialogs, errors and
 * insights. Callers pass already computed values such as counts, balances and flags, and the
 * interface itself computes nothing. Most methods are abstract, so every implementation must
 * handle them, while the insight methods have empty default bodies and may be left out.
 */
package com.syverix.sellercabinet.domain.analytics

/**
 * Контракт аналитики seller cabinet.
 */
interface SellerCabinetAnalytics {

    fun trackOpenCabinet()

    /**
     * hasActiveFilters is a single flag, so this event does not say which filters are set.
     */
    fun trackMyAdsPageLoad(totalCount: Int, hasActiveFilters: Boolean)

    /**
     * Only adId and adIndex are always sent. Status, promotion state and price bucket are
     * nullable and may be absent from the event.
     */
    fun trackAdCardClick(adId: Long, status: String?, adIndex: Int, hasPromotion: String?, priceBucket: String?)

    fun trackMyAdsScrollingDown(pageNumber: Int)

    fun trackBackClick()

    fun trackPromotionHubPageLoad(packageCount: Int, walletServiceCount: Int)

    fun trackPackageSelect(packageId: Long, packageName: String, position: Int?)

    fun trackPackageApplyStart(packageId: Long, selectedCount: Int)

    fun trackPackageApplyError(packageId: Long, errorCode: String?, message: String?)

    fun trackPromotionEntryClick(entrySource: String, selectedCount: Int)

    fun trackTopupEntryClick(source: String, amount: Double?)

    fun trackWalletServiceSelect(serviceType: String, position: Int?)

    fun trackEmptyStateView(scenario: String)

    fun trackFilterChipClick(filterType: String)

    fun trackFilterOptionSelect(filterType: String, optionKey: String, optionsCount: Int)

    fun trackFilterApply(filterType: String, values: List<String>, adsTotalCount: Int?)

    fun trackFilterReset(filterType: String)

    fun trackSortSelect(sortKey: String)

    /**
     * Receives the two phrase strings separately; nothing here derives one from the other.
     */
    fun trackKeywordSearch(phrase: String, phraseLast: String, adsTotalCount: Int?)

    fun trackMoreFiltersOpen()

    /**
     * Each flag tells only whether a field is set, never its value, so no keyword, location, phone
     * or price value is sent through this method.
     */
    fun trackMoreFiltersApply(keywordSet: Boolean, locationSet: Boolean, phoneSet: Boolean, priceRangeSet: Boolean, adsTotalCount: Int?)

    fun trackMoreFiltersReset()

    fun trackSelectAllClick(selectedCount: Int)

    fun trackSelectAd(adId: Long, selectedCount: Int)

    fun trackDeselectAllClick()

    fun trackBulkActionClick(actionType: String, selectedCount: Int)

    fun trackBulkActionConfirm(actionType: String, selectedCount: Int)

    /**
     * Unlike its neighbours, it takes only the action name, with no selected count.
     */
    fun trackBulkActionCancel(action: String)

    fun trackBulkActionSuccess(actionType: String, affectedCount: Int)

    fun trackBulkActionError(actionType: String, errorType: String?)

    fun trackDialogView(screenName: String, dialogName: String)

    fun trackDialogDismiss(screenName: String, dialogName: String, dismissType: String)

    fun trackToastShow(screenName: String, message: String, actionLabel: String?)

    fun trackRetryClick(errorType: String)

    fun trackUndoClick(actionType: String, undoToken: String)

    fun trackErrorView(errorType: String, errorCode: String)

    fun trackPackageApplyPageLoad(packageId: Long, slotsAvailable: Int)

    fun trackPackageAdSelect(packageId: Long, advertId: Long, selectedCount: Int)

    /**
     * Durations are passed as strings here and in the wallet methods, while the VAS methods below
     * take days as Int, so implementations must not assume one type for days.
     */
    fun trackPackageApplyConfirm(packageId: Long, adCount: Int, durationDays: String)

    fun trackPackageApplySuccess(packageId: Long, adCount: Int, newActiveServices: Int?)

    fun trackPackageLimitExceededView(packageId: Long, availableSlots: Int, requested: Int)

    fun trackWalletPricingOpen(serviceType: String, selectedCount: Int)

    fun trackWalletApplyPageLoad(serviceType: String, walletBalance: Double)

    fun trackWalletAdSelect(serviceType: String, advertId: Long, selectedCount: Int)

    fun trackPeriodSelect(serviceType: String, days: String, cost: Double, priceChange: Double)

    /**
     * hasEnoughFunds is not derived here from cost and walletBalance; the caller passes all three
     * values as given.
     */
    fun trackWalletApplyStart(
        serviceType: String,
        days: String,
        cost: Double,
        walletBalance: Double,
        adsCount: Int,
        hasEnoughFunds: Boolean
    )

    /**
     * required and currentBalance are nullable, so this event may carry neither amount.
     */
    fun trackWalletApplyError(serviceType: String, errorCode: String?, required: Double?, currentBalance: Double?)

    fun trackWalletApplySuccess(serviceType: String, days: String, cost: Double, adsCount: Int, currency: String)

    fun trackLimitOptionSelect(optionType: String, packageId: Long)

    /**
     * The empty body makes this and the other insight methods no-ops unless an implementation
     * overrides them, so an implementation that ignores insights still compiles and these events
     * are dropped.
     */
    fun trackInsightImpression(listingId: Long, insightType: String, context: String, experimentArm: String?) {}

    fun trackInsightClick(listingId: Long, insightType: String, context: String, experimentArm: String?, fixKey: String?) {}

    fun trackInsightActionCompleted(
        listingId: Long,
        insightType: String,
        context: String,
        experimentArm: String?,
        score: Double?,
        action: String?
    ) {}

    /**
     * The aggregate insight events take no listingId, so they cannot be tied to a single ad. Use
     * the per-ad methods above when an ad is known.
     */
    fun trackAggregateInsightImpression(insightType: String, context: String, experimentArm: String?) {}

    fun trackAggregateInsightClick(insightType: String, context: String, experimentArm: String?) {}

    /**
     * Takes days as Int together with a separate period string.
     */
    fun trackVasPaymentSheetPayClicked(
        overrideId: Long,
        serviceType: String,
        days: Int,
        period: String
    )

    fun trackVasPurchaseCompleted(
        overrideId: Long,
        serviceType: String,
        costPaid: Double,
        days: Int,
        currency: String
    )
}
