package com.syverix.sellercabinet.domain.analytics

/**
 * Контракт аналитики seller cabinet.
 */
interface SellerCabinetAnalytics {

    fun trackOpenCabinet()

    fun trackMyAdsPageLoad(adsTotalCount: Int, hasActiveFilters: Boolean)

    /**
     * Only advertId and position are always sent. Status, promotion state and price bucket are
     * nullable and may be absent from the event.
     */
    fun trackAdCardClick(advertId: Long, adStatus: String?, position: Int, promotionState: String?, priceBucket: String?)

    fun trackMyAdsScrollingDown(depthPage: Int)

    fun trackBackClick()

    fun trackPromotionHubPageLoad(packagesCount: Int, servicesCount: Int)

    fun trackPackageSelect(packageId: Long, packageName: String, position: Int?)

    fun trackPackageApplyStart(packageId: Long, selectedCount: Int)

    fun trackPackageApplyError(packageId: Long, errorCode: String?, errorMessage: String?)

    fun trackPromotionEntryClick(source: String, selectedCount: Int)

    fun trackTopupEntryClick(source: String, deficit: Double?)

    fun trackWalletServiceSelect(serviceType: String, position: Int?)

    fun trackEmptyStateView(emptyType: String)

    fun trackFilterChipClick(filterType: String)

    fun trackFilterOptionSelect(filterType: String, selectedValue: String, selectedCount: Int)

    fun trackFilterApply(filterType: String, selectedValues: List<String>, adsTotalCount: Int?)

    fun trackFilterReset(filterType: String)

    fun trackSortSelect(sortKey: String)

    fun trackKeywordSearch(phrase: String, phraseLast: String, numberOfAdverts: Int?)

    fun trackMoreFiltersOpen()

    fun trackMoreFiltersApply(keywordSet: Boolean, locationSet: Boolean, phoneSet: Boolean, priceRangeSet: Boolean, adsTotalCount: Int?)

    fun trackMoreFiltersReset()

    fun trackSelectAllClick(selectedCount: Int)

    fun trackSelectAd(advertId: Long, selectedCount: Int)

    fun trackDeselectAllClick()

    fun trackBulkActionClick(action: String, selectedCount: Int)

    fun trackBulkActionConfirm(action: String, selectedCount: Int)

    fun trackBulkActionCancel(action: String)

    fun trackBulkActionSuccess(action: String, selectedCount: Int)

    fun trackBulkActionError(action: String, errorCode: String?)

    fun trackDialogView(page: String, dialogType: String)

    fun trackDialogDismiss(page: String, dialogType: String, reason: String)

    fun trackToastShow(page: String, messageType: String, action: String?)

    fun trackRetryClick(errorType: String)

    fun trackUndoClick(action: String, undoToken: String)

    fun trackErrorView(errorType: String, errorCode: String)

    fun trackPackageApplyPageLoad(packageId: Long, availableSlots: Int)

    fun trackPackageAdSelect(packageId: Long, advertId: Long, selectedCount: Int)

    fun trackPackageApplyConfirm(packageId: Long, selectedCount: Int, duration: String)

    fun trackPackageApplySuccess(packageId: Long, selectedCount: Int, remainingSlots: Int?)

    fun trackPackageLimitExceededView(packageId: Long, availableSlots: Int, requested: Int)

    fun trackWalletPricingOpen(serviceType: String, selectedCount: Int)

    fun trackWalletApplyPageLoad(serviceType: String, walletBalance: Double)

    fun trackWalletAdSelect(serviceType: String, advertId: Long, selectedCount: Int)

    fun trackPeriodSelect(serviceType: String, period: String, price: Double, totalPrice: Double)

    fun trackWalletApplyStart(
        serviceType: String,
        period: String,
        totalPrice: Double,
        walletBalance: Double,
        selectedCount: Int,
        hasEnoughFunds: Boolean
    )

    /**
     * Every detail beyond serviceType is nullable. An error can therefore be tracked without a
     * code or without the required and current balances.
     */
    fun trackWalletApplyError(serviceType: String, errorCode: String?, required: Double?, currentBalance: Double?)

    fun trackWalletApplySuccess(serviceType: String, period: String, totalPrice: Double, selectedCount: Int, currency: String)

    fun trackLimitOptionSelect(optionType: String, packageId: Long)

    /**
     * This has a default empty body. An implementation that does not override it drops the event
     * without error. The insight methods that follow work the same way, so adding them did not
     * break existing implementations.
     */
    fun trackInsightImpression(advertId: Long, insightType: String, surface: String, arm: String?) {}

    fun trackInsightClick(advertId: Long, insightType: String, surface: String, arm: String?, fixKey: String?) {}

    fun trackInsightActionCompleted(
        advertId: Long,
        insightType: String,
        surface: String,
        arm: String?,
        value: Double?,
        fixKey: String?
    ) {}

    /**
     * The aggregate insight events take no advertId, so they cannot be tied to a single ad. Use
     * the per-ad methods above when an ad is known.
     */
    fun trackAggregateInsightImpression(insightType: String, surface: String, arm: String?) {}

    fun trackAggregateInsightClick(insightType: String, surface: String, arm: String?) {}

    /**
     * This is abstract, unlike the insight methods above. Every implementation must supply it, and
     * adding a new abstract method breaks every existing implementation until it does.
     */
    fun trackVasPaymentSheetPayClicked(
        adId: Long,
        vasType: String,
        periodDays: Int,
        periodLabel: String
    )

    fun trackVasPurchaseCompleted(
        adId: Long,
        vasType: String,
        payValue: Double,
        periodDays: Int,
        currency: String
    )
}
