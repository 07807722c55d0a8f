/*
 * Reports seller-cabinet user actions and screen states to eventTracker as analytics events. Each
 * track method picks a page and an event name, builds a parameter map that leaves out null
 * optionals, and passes it to the private logEvent chain. That chain puts page and page_location
 * at the top level, nests the caller's map under "event_parametres", wraps everything in a
 * SellerCabinetEvent and logs it as AnalyticsType.ANALYTICS4. Insight methods go through
 * logInsightEvent, which also sends the same map as postHogFlatParams, while the two VAS methods
 * skip the chain and log their own Event types. The class keeps no state besides the injected
 * eventTracker, so calls need no particular order.
 */
package tj.somon.somontj.statistic

import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SellerCabinetAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker,
) : SellerCabinetAnalytics {

    /**
     * PAGE_LOAD is reused by several pages, so the page value set here is what tells this load
     * apart from the promotion hub, package apply and wallet apply loads.
     */
    override fun trackMyAdsPageLoad(adsTotalCount: Int, hasActiveFilters: Boolean) {
        // The map handed to logEvent is typed Map<String, Any>, so buildMap here cannot hold
        // nulls. Optional values elsewhere are added through ?.let instead of being put as null.
        logEvent(
            page = Analytics.Page.SELLER_CABINET_MY_ADS,
            eventName = EventName.PAGE_LOAD,
            params = buildMap {
                put(Param.ADS_TOTAL_COUNT, adsTotalCount)
                put(Param.HAS_ACTIVE_FILTERS, hasActiveFilters)
            },
        )
    }

    /**
     * Sends no params, so the event still carries an "event_parametres" entry holding an empty
     * map.
     */
    override fun trackOpenCabinet() {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.OPEN_CABINET)
    }

    override fun trackMyAdsScrollingDown(depthPage: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.SCROLLING_DOWN, mapOf(Param.DEPTH_PAGE to depthPage))
    }

    /**
     * The three nullable arguments become keys only when present. With adStatus = null and
     * priceBucket = "low", the map gets advert_id, position, promotion_state if set, and
     * price_bucket, with no ad_status key at all.
     */
    override fun trackAdCardClick(
        advertId: Long,
        adStatus: String?,
        position: Int,
        promotionState: String?,
        priceBucket: String?,
    ) {
        logEvent(
            page = Analytics.Page.SELLER_CABINET_MY_ADS,
            eventName = EventName.AD_CARD_CLICK,
            params = buildMap {
                put(Param.ADVERT_ID, advertId)
                // Skipped on null because the map's value type is the non-null Any.
                adStatus?.let { put(Param.AD_STATUS, it) }
                put(Param.POSITION, position)
                promotionState?.let { put(Param.PROMOTION_STATE, it) }
                priceBucket?.let { put(Param.PRICE_BUCKET, it) }
            },
        )
    }

    override fun trackEmptyStateView(emptyType: String) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.EMPTY_STATE_VIEW, mapOf(Param.EMPTY_TYPE to emptyType))
    }

    /**
     * Unlike the bulk, package and wallet error events, both values here are non-null, so
     * error_code is always present in this event.
     */
    override fun trackErrorView(errorType: String, errorCode: String) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.ERROR_VIEW, mapOf(
            Param.ERROR_TYPE to errorType,
            Param.ERROR_CODE to errorCode,
        ))
    }

    override fun trackRetryClick(errorType: String) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.RETRY_CLICK, mapOf(Param.ERROR_TYPE to errorType))
    }

    override fun trackBackClick() {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.BACK_CLICK)
    }

    /**
     * selectedCount is the count the caller reports after the selection; this method does no
     * counting of its own.
     */
    override fun trackSelectAd(advertId: Long, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.SELECT_AD, mapOf(
            Param.ADVERT_ID to advertId, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    override fun trackSelectAllClick(selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.SELECT_ALL_CLICK, mapOf(Param.SELECTED_COUNT to selectedCount))
    }

    override fun trackDeselectAllClick() {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.DESELECT_ALL_CLICK)
    }

    /**
     * The bulk action events share the action and selected_count keys, so one action can be
     * followed from click through confirm to success, or to cancel or error.
     */
    override fun trackBulkActionClick(action: String, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.BULK_ACTION_CLICK, mapOf(
            Param.ACTION to action, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    override fun trackBulkActionConfirm(action: String, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.BULK_ACTION_CONFIRM, mapOf(
            Param.ACTION to action, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    override fun trackBulkActionCancel(action: String) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.BULK_ACTION_CANCEL, mapOf(Param.ACTION to action))
    }

    override fun trackBulkActionSuccess(action: String, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.BULK_ACTION_SUCCESS, mapOf(
            Param.ACTION to action, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    /**
     * error_code is dropped when null, leaving action as the only key.
     */
    override fun trackBulkActionError(action: String, errorCode: String?) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.BULK_ACTION_ERROR, buildMap {
            put(Param.ACTION, action)
            errorCode?.let { put(Param.ERROR_CODE, it) }
        })
    }

    /**
     * The undo token is sent unchanged as a string param.
     */
    override fun trackUndoClick(action: String, undoToken: String) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.UNDO_CLICK, mapOf(
            Param.ACTION to action, Param.UNDO_TOKEN to undoToken,
        ))
    }

    override fun trackFilterChipClick(filterType: String) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.FILTER_CHIP_CLICK, mapOf(Param.FILTER_TYPE to filterType))
    }

    override fun trackFilterOptionSelect(filterType: String, selectedValue: String, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.FILTER_OPTION_SELECT, mapOf(
            Param.FILTER_TYPE to filterType, Param.SELECTED_VALUE to selectedValue, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    /**
     * The whole list goes in as a single value, so an empty selectedValues still yields a
     * selected_values key holding an empty list. ads_total_count is added only when known.
     */
    override fun trackFilterApply(filterType: String, selectedValues: List<String>, adsTotalCount: Int?) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.FILTER_APPLY, buildMap {
            put(Param.FILTER_TYPE, filterType)
            put(Param.SELECTED_VALUES, selectedValues)
            adsTotalCount?.let { put(Param.ADS_TOTAL_COUNT, it) }
        })
    }

    override fun trackFilterReset(filterType: String) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.FILTER_RESET, mapOf(Param.FILTER_TYPE to filterType))
    }

    override fun trackSortSelect(sortKey: String) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.SORT_SELECT, mapOf(Param.SORT_KEY to sortKey))
    }

    /**
     * The more-filters events go to SELLER_CABINET_MY_ADS_FILTERS rather than the my-ads page used
     * by the chip, option and sort events above.
     */
    override fun trackMoreFiltersOpen() {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS_FILTERS, EventName.MORE_FILTERS_OPEN)
    }

    /**
     * All four flags are always sent, even when false, so a false value is reported explicitly
     * rather than left out.
     */
    override fun trackMoreFiltersApply(keywordSet: Boolean, locationSet: Boolean, phoneSet: Boolean, priceRangeSet: Boolean, adsTotalCount: Int?) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS_FILTERS, EventName.MORE_FILTERS_APPLY, buildMap {
            put(Param.KEYWORD_SET, keywordSet)
            put(Param.LOCATION_SET, locationSet)
            put(Param.PHONE_SET, phoneSet)
            put(Param.PRICE_RANGE_SET, priceRangeSet)
            adsTotalCount?.let { put(Param.ADS_TOTAL_COUNT, it) }
        })
    }

    override fun trackMoreFiltersReset() {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS_FILTERS, EventName.MORE_FILTERS_RESET)
    }

    /**
     * phrase and phraseLast are sent as given. Only the advert count is optional.
     */
    override fun trackKeywordSearch(phrase: String, phraseLast: String, numberOfAdverts: Int?) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS_FILTERS, EventName.KEYWORD_SEARCH, buildMap {
            put(Param.PHRASE, phrase)
            put(Param.PHRASE_LAST, phraseLast)
            numberOfAdverts?.let { put(Param.NUMBER_OF_ADVERTS, it) }
        })
    }

    override fun trackPromotionEntryClick(source: String, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.PROMOTION_ENTRY_CLICK, mapOf(
            Param.SOURCE to source, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    /**
     * Same PAGE_LOAD name as the my-ads load, told apart only by the promotion hub page.
     */
    override fun trackPromotionHubPageLoad(packagesCount: Int, servicesCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_PROMOTION_HUB, EventName.PAGE_LOAD, mapOf(
            Param.PACKAGES_COUNT to packagesCount, Param.SERVICES_COUNT to servicesCount,
        ))
    }

    /**
     * position is optional, so package_select may arrive with only package_id and package_name.
     */
    override fun trackPackageSelect(packageId: Long, packageName: String, position: Int?) {
        logEvent(Analytics.Page.SELLER_CABINET_PROMOTION_HUB, EventName.PACKAGE_SELECT, buildMap {
            put(Param.PACKAGE_ID, packageId)
            put(Param.PACKAGE_NAME, packageName)
            position?.let { put(Param.POSITION, it) }
        })
    }

    override fun trackWalletServiceSelect(serviceType: String, position: Int?) {
        logEvent(Analytics.Page.SELLER_CABINET_PROMOTION_HUB, EventName.WALLET_SERVICE_SELECT, buildMap {
            put(Param.SERVICE_TYPE, serviceType)
            position?.let { put(Param.POSITION, it) }
        })
    }

    /**
     * The page comes from source, but source is also sent as a param.
     */
    override fun trackTopupEntryClick(source: String, deficit: Double?) {
        // Only exact string matches are mapped. For example, "package_limit_exceeded" gives the
        // package apply page, while "Promotion_Hub" or any other unlisted value falls to the
        // my-ads page.
        val page = when (source) {
            "wallet_apply", "wallet_pricing_sheet" -> Analytics.Page.SELLER_CABINET_WALLET_APPLY
            "package_apply", "package_limit_exceeded" -> Analytics.Page.SELLER_CABINET_PACKAGE_APPLY
            "promotion_hub" -> Analytics.Page.SELLER_CABINET_PROMOTION_HUB
            else -> Analytics.Page.SELLER_CABINET_MY_ADS
        }
        // deficit is passed in by the caller and sent only when non-null. It is not computed here,
        // unlike in trackWalletApplyError.
        logEvent(page, EventName.TOPUP_ENTRY_CLICK, buildMap {
            put(Param.SOURCE, source)
            deficit?.let { put(Param.DEFICIT, it) }
        })
    }

    override fun trackPackageApplyPageLoad(packageId: Long, availableSlots: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_PACKAGE_APPLY, EventName.PAGE_LOAD, mapOf(
            Param.PACKAGE_ID to packageId, Param.AVAILABLE_SLOTS to availableSlots,
        ))
    }

    override fun trackPackageAdSelect(packageId: Long, advertId: Long, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_PACKAGE_APPLY, EventName.PACKAGE_AD_SELECT, mapOf(
            Param.PACKAGE_ID to packageId, Param.ADVERT_ID to advertId, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    override fun trackPackageApplyStart(packageId: Long, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_PACKAGE_APPLY, EventName.PACKAGE_APPLY_START, mapOf(
            Param.PACKAGE_ID to packageId, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    override fun trackPackageApplyConfirm(packageId: Long, selectedCount: Int, duration: String) {
        logEvent(Analytics.Page.SELLER_CABINET_PACKAGE_APPLY, EventName.PACKAGE_APPLY_CONFIRM, mapOf(
            Param.PACKAGE_ID to packageId, Param.SELECTED_COUNT to selectedCount, Param.DURATION to duration,
        ))
    }

    /**
     * remaining_slots is sent only when known. promotion_channel is always the fixed "package"
     * value, which sets these events apart from wallet successes carrying "wallet".
     */
    override fun trackPackageApplySuccess(packageId: Long, selectedCount: Int, remainingSlots: Int?) {
        logEvent(Analytics.Page.SELLER_CABINET_PACKAGE_APPLY, EventName.PACKAGE_APPLY_SUCCESS, buildMap {
            put(Param.PACKAGE_ID, packageId)
            put(Param.SELECTED_COUNT, selectedCount)
            remainingSlots?.let { put(Param.REMAINING_SLOTS, it) }
            put(Param.PROMOTION_CHANNEL, "package")
        })
    }

    /**
     * Either error field may be absent, so the smallest form of this event is package_id alone.
     */
    override fun trackPackageApplyError(packageId: Long, errorCode: String?, errorMessage: String?) {
        logEvent(Analytics.Page.SELLER_CABINET_PACKAGE_APPLY, EventName.PACKAGE_APPLY_ERROR, buildMap {
            put(Param.PACKAGE_ID, packageId)
            errorCode?.let { put(Param.ERROR_CODE, it) }
            errorMessage?.let { put(Param.ERROR_MESSAGE, it) }
        })
    }

    /**
     * availableSlots and requested are reported as given. This method does not compare them.
     */
    override fun trackPackageLimitExceededView(packageId: Long, availableSlots: Int, requested: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_PACKAGE_APPLY, EventName.PACKAGE_LIMIT_EXCEEDED_VIEW, mapOf(
            Param.PACKAGE_ID to packageId, Param.AVAILABLE_SLOTS to availableSlots, Param.REQUESTED to requested,
        ))
    }

    override fun trackLimitOptionSelect(optionType: String, packageId: Long) {
        logEvent(Analytics.Page.SELLER_CABINET_PACKAGE_APPLY, EventName.LIMIT_OPTION_SELECT, mapOf(
            Param.OPTION_TYPE to optionType, Param.PACKAGE_ID to packageId,
        ))
    }

    override fun trackWalletApplyPageLoad(serviceType: String, walletBalance: Double) {
        logEvent(Analytics.Page.SELLER_CABINET_WALLET_APPLY, EventName.PAGE_LOAD, mapOf(
            Param.SERVICE_TYPE to serviceType, Param.WALLET_BALANCE to walletBalance,
        ))
    }

    override fun trackWalletAdSelect(serviceType: String, advertId: Long, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_WALLET_APPLY, EventName.WALLET_AD_SELECT, mapOf(
            Param.SERVICE_TYPE to serviceType, Param.ADVERT_ID to advertId, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    override fun trackWalletPricingOpen(serviceType: String, selectedCount: Int) {
        logEvent(Analytics.Page.SELLER_CABINET_WALLET_APPLY, EventName.WALLET_PRICING_OPEN, mapOf(
            Param.SERVICE_TYPE to serviceType, Param.SELECTED_COUNT to selectedCount,
        ))
    }

    /**
     * price and totalPrice are both caller values, and no multiplication by a selected count
     * happens here.
     */
    override fun trackPeriodSelect(serviceType: String, period: String, price: Double, totalPrice: Double) {
        logEvent(Analytics.Page.SELLER_CABINET_WALLET_APPLY, EventName.PERIOD_SELECT, mapOf(
            Param.SERVICE_TYPE to serviceType, Param.PERIOD to period, Param.PRICE to price, Param.TOTAL_PRICE to totalPrice,
        ))
    }

    /**
     * hasEnoughFunds is supplied by the caller rather than derived from totalPrice and
     * walletBalance, so the two can disagree if the caller computes it differently.
     */
    override fun trackWalletApplyStart(serviceType: String, period: String, totalPrice: Double, walletBalance: Double, selectedCount: Int, hasEnoughFunds: Boolean) {
        logEvent(Analytics.Page.SELLER_CABINET_WALLET_APPLY, EventName.WALLET_APPLY_START, mapOf(
            Param.SERVICE_TYPE to serviceType, Param.PERIOD to period, Param.TOTAL_PRICE to totalPrice,
            Param.WALLET_BALANCE to walletBalance, Param.SELECTED_COUNT to selectedCount, Param.HAS_ENOUGH_FUNDS to hasEnoughFunds,
        ))
    }

    /**
     * Besides the Param keys, this event carries the literal keys "value", holding totalPrice
     * again, and "currency".
     */
    override fun trackWalletApplySuccess(serviceType: String, period: String, totalPrice: Double, selectedCount: Int, currency: String) {
        logEvent(Analytics.Page.SELLER_CABINET_WALLET_APPLY, EventName.WALLET_APPLY_SUCCESS, buildMap {
            put(Param.SERVICE_TYPE, serviceType)
            put(Param.PERIOD, period)
            put(Param.TOTAL_PRICE, totalPrice)
            put(Param.SELECTED_COUNT, selectedCount)
            put("value", totalPrice)
            // An empty currency string is left out, so no currency key is sent in that case.
            if (currency.isNotEmpty()) put("currency", currency)
            put(Param.PROMOTION_CHANNEL, "wallet")
        })
    }

    /**
     * Each optional value is added only when non-null. Deficit appears only when both amounts are
     * known.
     */
    override fun trackWalletApplyError(serviceType: String, errorCode: String?, required: Double?, currentBalance: Double?) {
        logEvent(Analytics.Page.SELLER_CABINET_WALLET_APPLY, EventName.WALLET_APPLY_ERROR, buildMap {
            put(Param.SERVICE_TYPE, serviceType)
            errorCode?.let { put(Param.ERROR_CODE, it) }
            required?.let { put(Param.REQUIRED, it) }
            currentBalance?.let { put(Param.CURRENT_BALANCE, it) }
            if (required != null && currentBalance != null) {
                // The deficit is clamped at zero. For required 150.0 and balance 100.0 it is 50.0,
                // and for required 80.0 and balance 100.0 it is 0.0 rather than -20.0.
                put(Param.DEFICIT, (required - currentBalance).coerceAtLeast(0.0))
            }
        })
    }

    /**
     * This method bypasses logEvent, so the event gets no page, page_location or
     * "event_parametres" wrapping. Its fields are whatever Event.VasRecPaymentSheetPayClicked
     * defines, plus a fixed project string.
     */
    override fun trackVasPaymentSheetPayClicked(
        adId: Long,
        vasType: String,
        periodDays: Int,
        periodLabel: String,
    ) {
        eventTracker.logEvent(
            Event.VasRecPaymentSheetPayClicked(
                adId = adId,
                vasType = vasType,
                periodDays = periodDays,
                periodLabel = periodLabel,
                project = "example_brand",
            ),
            AnalyticsType.ANALYTICS4,
        )
    }

    override fun trackVasPurchaseCompleted(
        adId: Long,
        vasType: String,
        payValue: Double,
        periodDays: Int,
        currency: String,
    ) {
        // vasType is passed into the event's vasTypePurchased field. As with the pay-click event,
        // this goes straight to eventTracker with ANALYTICS4 and no page fields.
        eventTracker.logEvent(
            Event.VasRecPurchaseCompleted(
                adId = adId,
                vasTypePurchased = vasType,
                payValue = payValue,
                periodDays = periodDays,
                project = "example_brand",
                currency = currency,
            ),
            AnalyticsType.ANALYTICS4,
        )
    }

    /**
     * page is a raw String here, so this call resolves to the String overload of logEvent. That
     * overload derives location by default, so page "my_ads" gives page_location "/my_ads".
     */
    override fun trackToastShow(page: String, messageType: String, action: String?) {
        logEvent(page, EventName.TOAST_SHOW, buildMap {
            put(Param.MESSAGE_TYPE, messageType)
            action?.let { put(Param.ACTION, it) }
        })
    }

    /**
     * Also uses the String overload, so page_location defaults to "/" followed by page.
     */
    override fun trackDialogView(page: String, dialogType: String) {
        logEvent(page, EventName.DIALOG_VIEW, mapOf(Param.DIALOG_TYPE to dialogType))
    }

    /**
     * Same String-page path as trackDialogView, with reason added next to dialog_type.
     */
    override fun trackDialogDismiss(page: String, dialogType: String, reason: String) {
        logEvent(page, EventName.DIALOG_DISMISS, mapOf(
            Param.DIALOG_TYPE to dialogType, Param.REASON to reason,
        ))
    }

    /**
     * The interface version always reports on the my-ads page by passing SELLER_CABINET_MY_ADS
     * into the page-taking overload below.
     */
    override fun trackInsightImpression(advertId: Long, insightType: String, surface: String, arm: String?) {
        trackInsightImpression(
            advertId = advertId,
            insightType = insightType,
            surface = surface,
            arm = arm,
            page = Analytics.Page.SELLER_CABINET_MY_ADS,
        )
    }

    /**
     * The interface override has no page parameter, so passing page selects this overload and
     * not the override. Keep the two signatures different, or the call would resolve back to the
     * override.
     */
    fun trackInsightImpression(
        advertId: Long,
        insightType: String,
        surface: String,
        arm: String?,
        page: Analytics.Page,
    ) {
        // Impressions carry advert_id, insight_type and surface always, and arm only when given.
        // This same map also becomes the flat PostHog params.
        logInsightEvent(
            eventName = EventName.INSIGHT_IMPRESSION,
            params = buildMap {
                put(Param.ADVERT_ID, advertId)
                put(Param.INSIGHT_TYPE, insightType)
                put(Param.SURFACE, surface)
                arm?.let { put(Param.ARM, it) }
            },
            page = page,
        )
    }

    /**
     * This public overload takes a page but no extra key, while the interface override further
     * down takes the extra key but always uses the default my-ads page. Callers choose between
     * them by whether they pass page.
     */
    fun trackInsightActionCompleted(
        advertId: Long,
        insightType: String,
        surface: String,
        arm: String?,
        value: Double?,
        page: Analytics.Page,
    ) {
        logInsightEvent(
            eventName = EventName.INSIGHT_ACTION_COMPLETED,
            params = buildMap {
                put(Param.ADVERT_ID, advertId)
                put(Param.INSIGHT_TYPE, insightType)
                put(Param.SURFACE, surface)
                arm?.let { put(Param.ARM, it) }
                // value goes out under insight_value. It is left out when null, not sent as zero.
                value?.let { put(Param.INSIGHT_VALUE, it) }
            },
            page = page,
        )
    }

    /**
     * The aggregate variant has no advert, so its map omits advert_id. It is logged under the same
     * INSIGHT_IMPRESSION name as the per-advert impression.
     */
    override fun trackAggregateInsightImpression(insightType: String, surface: String, arm: String?) {
        logInsightEvent(
            eventName = EventName.INSIGHT_IMPRESSION,
            params = buildMap {
                put(Param.INSIGHT_TYPE, insightType)
                put(Param.SURFACE, surface)
                arm?.let { put(Param.ARM, it) }
            },
        )
    }

    /**
     * Shares INSIGHT_CLICK with trackInsightClick. Whether advert_id is present is what separates
     * the aggregate click from a per-advert click.
     */
    override fun trackAggregateInsightClick(insightType: String, surface: String, arm: String?) {
        logInsightEvent(
            eventName = EventName.INSIGHT_CLICK,
            params = buildMap {
                put(Param.INSIGHT_TYPE, insightType)
                put(Param.SURFACE, surface)
                arm?.let { put(Param.ARM, it) }
            },
        )
    }

    /**
     * Uses logInsightEvent's default page, so clicks are always reported on the my-ads page.
     */
    override fun trackInsightClick(
        advertId: Long,
        insightType: String,
        surface: String,
        arm: String?,
        fixKey: String?,
    ) {
        logInsightEvent(
            eventName = EventName.INSIGHT_CLICK,
            params = buildMap {
                put(Param.ADVERT_ID, advertId)
                put(Param.INSIGHT_TYPE, insightType)
                put(Param.SURFACE, surface)
                arm?.let { put(Param.ARM, it) }
                fixKey?.let { put(Param.FIX_KEY, it) }
            },
        )
    }

    /**
     * No page parameter here, so these events land on the my-ads page through logInsightEvent's
     * default.
     */
    override fun trackInsightActionCompleted(
        advertId: Long,
        insightType: String,
        surface: String,
        arm: String?,
        value: Double?,
        fixKey: String?,
    ) {
        logInsightEvent(
            eventName = EventName.INSIGHT_ACTION_COMPLETED,
            params = buildMap {
                put(Param.ADVERT_ID, advertId)
                put(Param.INSIGHT_TYPE, insightType)
                put(Param.SURFACE, surface)
                arm?.let { put(Param.ARM, it) }
                value?.let { put(Param.INSIGHT_VALUE, it) }
                fixKey?.let { put(Param.FIX_KEY, it) }
            },
        )
    }

    /**
     * page defaults to SELLER_CABINET_MY_ADS. Only the page-taking overloads of
     * trackInsightImpression and trackInsightActionCompleted override it.
     */
    private fun logInsightEvent(
        eventName: String,
        params: Map<String, Any>,
        page: Analytics.Page = Analytics.Page.SELLER_CABINET_MY_ADS,
    ) {
        // Insight events also pass their params unchanged as the flat PostHog params.
        logEvent(
            page = page,
            eventName = eventName,
            params = params,
            postHogFlatParams = params,
        )
    }

    /**
     * Entry point for events keyed by Analytics.Page. It hands page.location over explicitly, so
     * the "/$pageName" default in the String overload is only used by the toast and dialog
     * methods. Non-insight callers leave postHogFlatParams at its empty default.
     */
    private fun logEvent(
        page: Analytics.Page,
        eventName: String,
        params: Map<String, Any> = emptyMap(),
        postHogFlatParams: Map<String, Any> = emptyMap(),
    ) {
        logEvent(
            pageName = page.pageName,
            eventName = eventName,
            params = params,
            location = page.location,
            postHogFlatParams = postHogFlatParams,
        )
    }

    /**
     * Final step for every SellerCabinetEvent. page and page_location sit at the top of the event
     * map, and the caller's params are nested one level down.
     */
    private fun logEvent(
        pageName: String,
        eventName: String,
        params: Map<String, Any> = emptyMap(),
        location: String = "/$pageName",
        postHogFlatParams: Map<String, Any> = emptyMap(),
    ) {
        // Every SellerCabinetEvent is sent with AnalyticsType.ANALYTICS4. The flat map travels
        // beside the nested one, unchanged.
        eventTracker.logEvent(
            SellerCabinetEvent(
                eventName = eventName,
                param = buildMap {
                    put(Param.PAGE, pageName)
                    put(Param.PAGE_LOCATION, location)
                    // Nesting keeps caller keys from clashing with page and page_location. An
                    // event with no params still carries this key with an empty map.
                    put("event_parametres", params)
                },
                postHogFlatParams = postHogFlatParams,
            ),
            AnalyticsType.ANALYTICS4,
        )
    }

    /**
     * Event name strings sent as SellerCabinetEvent.eventName. Several, such as PAGE_LOAD and
     * INSIGHT_CLICK, are shared by more than one method and told apart by page or by which params
     * are present.
     */
    private object EventName {
        const val BACK_CLICK = "back_click"
        const val PAGE_LOAD = "page_load"
        const val OPEN_CABINET = "open_cabinet"
        const val SCROLLING_DOWN = "scrolling_down"
        const val AD_CARD_CLICK = "ad_card_click"
        const val EMPTY_STATE_VIEW = "empty_state_view"
        const val ERROR_VIEW = "error_view"
        const val RETRY_CLICK = "retry_click"
        const val SELECT_AD = "select_ad"
        const val SELECT_ALL_CLICK = "select_all_click"
        const val DESELECT_ALL_CLICK = "deselect_all_click"
        const val BULK_ACTION_CLICK = "bulk_action_click"
        const val BULK_ACTION_CONFIRM = "bulk_action_confirm"
        const val BULK_ACTION_CANCEL = "bulk_action_cancel"
        const val BULK_ACTION_SUCCESS = "bulk_action_success"
        const val BULK_ACTION_ERROR = "bulk_action_error"
        const val UNDO_CLICK = "undo_click"
        const val FILTER_CHIP_CLICK = "filter_chip_click"
        const val FILTER_OPTION_SELECT = "filter_option_select"
        const val FILTER_APPLY = "filter_apply"
        const val FILTER_RESET = "filter_reset"
        const val SORT_SELECT = "sort_select"
        const val MORE_FILTERS_OPEN = "more_filters_open"
        const val MORE_FILTERS_APPLY = "more_filters_apply"
        const val MORE_FILTERS_RESET = "more_filters_reset"
        const val KEYWORD_SEARCH = "keyword_search"
        const val PROMOTION_ENTRY_CLICK = "promotion_entry_click"
        const val PACKAGE_SELECT = "package_select"
        const val WALLET_SERVICE_SELECT = "wallet_service_select"
        const val TOPUP_ENTRY_CLICK = "topup_entry_click"
        const val PACKAGE_AD_SELECT = "package_ad_select"
        const val PACKAGE_APPLY_START = "package_apply_start"
        const val PACKAGE_APPLY_CONFIRM = "package_apply_confirm"
        const val PACKAGE_APPLY_SUCCESS = "package_apply_success"
        const val PACKAGE_APPLY_ERROR = "package_apply_error"
        const val PACKAGE_LIMIT_EXCEEDED_VIEW = "package_limit_exceeded_view"
        const val LIMIT_OPTION_SELECT = "limit_option_select"
        const val WALLET_AD_SELECT = "wallet_ad_select"
        const val WALLET_PRICING_OPEN = "wallet_pricing_open"
        const val PERIOD_SELECT = "period_select"
        const val WALLET_APPLY_START = "wallet_apply_start"
        const val WALLET_APPLY_SUCCESS = "wallet_apply_success"
        const val WALLET_APPLY_ERROR = "wallet_apply_error"
        const val TOAST_SHOW = "toast_show"
        const val DIALOG_VIEW = "dialog_view"
        const val DIALOG_DISMISS = "dialog_dismiss"
        const val INSIGHT_IMPRESSION = "insight_impression"
        const val INSIGHT_CLICK = "insight_click"
        const val INSIGHT_ACTION_COMPLETED = "insight_action_completed"
    }

    /**
     * Param keys used inside the nested map, plus PAGE and PAGE_LOCATION, which are used only at
     * the top level of the event. A few keys, "value" and "currency" among them, are written as
     * literals in trackWalletApplySuccess instead of being listed here.
     */
    private object Param {
        const val PAGE = "page"
        const val PAGE_LOCATION = "page_location"
        const val ADS_TOTAL_COUNT = "ads_total_count"
        const val HAS_ACTIVE_FILTERS = "has_active_filters"
        const val DEPTH_PAGE = "depth_page"
        const val ADVERT_ID = "advert_id"
        const val AD_STATUS = "ad_status"
        const val POSITION = "position"
        const val PROMOTION_STATE = "promotion_state"
        const val PRICE_BUCKET = "price_bucket"
        const val EMPTY_TYPE = "empty_type"
        const val ERROR_TYPE = "error_type"
        const val ERROR_CODE = "error_code"
        const val ERROR_MESSAGE = "error_message"
        const val SELECTED_COUNT = "selected_count"
        const val ACTION = "action"
        const val UNDO_TOKEN = "undo_token"
        const val FILTER_TYPE = "filter_type"
        const val SELECTED_VALUE = "selected_value"
        const val SELECTED_VALUES = "selected_values"
        const val SORT_KEY = "sort_key"
        const val KEYWORD_SET = "keyword_set"
        const val LOCATION_SET = "location_set"
        const val PHONE_SET = "phone_set"
        const val PRICE_RANGE_SET = "price_range_set"
        const val PHRASE = "phrase"
        const val PHRASE_LAST = "phrase_last"
        const val NUMBER_OF_ADVERTS = "number_of_adverts"
        const val SOURCE = "source"
        const val PACKAGES_COUNT = "packages_count"
        const val SERVICES_COUNT = "services_count"
        const val PACKAGE_ID = "package_id"
        const val PACKAGE_NAME = "package_name"
        const val SERVICE_TYPE = "service_type"
        const val AVAILABLE_SLOTS = "available_slots"
        const val DEFICIT = "deficit"
        const val DURATION = "duration"
        const val REMAINING_SLOTS = "remaining_slots"
        const val REQUESTED = "requested"
        const val OPTION_TYPE = "option_type"
        const val WALLET_BALANCE = "wallet_balance"
        const val PERIOD = "period"
        const val PRICE = "price"
        const val TOTAL_PRICE = "total_price"
        const val HAS_ENOUGH_FUNDS = "has_enough_funds"
        const val REQUIRED = "required"
        const val CURRENT_BALANCE = "current_balance"
        const val MESSAGE_TYPE = "message_type"
        const val DIALOG_TYPE = "dialog_type"
        const val REASON = "reason"
        const val INSIGHT_TYPE = "insight_type"
        const val SURFACE = "surface"
        const val INSIGHT_VALUE = "insight_value"
        const val ARM = "arm"
        const val FIX_KEY = "fix_key"
        const val PROMOTION_CHANNEL = "promotion_channel"
    }

    private object Channel {
    }
}
