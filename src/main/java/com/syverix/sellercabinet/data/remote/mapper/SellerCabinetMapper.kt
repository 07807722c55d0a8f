/*
 * Converts network DTOs for the seller cabinet into domain models. It covers the user's ads with
 * their listing scores, filters and sorting, package and wallet promotion blocks, recommended
 * actions, pricing periods and the many screen text bundles. The class has no fields, so each
 * result depends only on the argument passed in, and calls can come in any order. Nested DTOs are
 * converted by passing the matching map method by reference. Incomplete entries, or entries whose
 * type is not recognised, become null and are removed by mapNotNull in the parent. Missing texts
 * usually become empty strings or fixed defaults.
 */
package com.syverix.sellercabinet.data.remote.mapper

import com.syverix.sellercabinet.data.remote.dto.NumberFormatDto
import com.syverix.sellercabinet.data.remote.dto.VasPackageDto
import com.syverix.sellercabinet.data.remote.dto.filters.FilterDto
import com.syverix.sellercabinet.data.remote.dto.filters.FilterOptionDto
import com.syverix.sellercabinet.data.remote.dto.filters.FiltersDto
import com.syverix.sellercabinet.data.remote.dto.filters.PriceFilterDto
import com.syverix.sellercabinet.data.remote.dto.filters.SortOptionDto
import com.syverix.sellercabinet.data.remote.dto.filters.SortingDto
import com.syverix.sellercabinet.data.remote.dto.filters.TextFilterDto
import com.syverix.sellercabinet.data.remote.dto.myads.HistogramBinDto
import com.syverix.sellercabinet.data.remote.dto.myads.ListingScoreDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdsConfigDto
import com.syverix.sellercabinet.data.remote.dto.myads.PackageSectionDto
import com.syverix.sellercabinet.data.remote.dto.myads.PriceComparisonDto
import com.syverix.sellercabinet.data.remote.dto.myads.RecommendationDto
import com.syverix.sellercabinet.data.remote.dto.myads.SellerScoreDto
import com.syverix.sellercabinet.data.remote.dto.myads.UiTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.AdPromotionDto
import com.syverix.sellercabinet.data.remote.dto.promotion.OverLimitOptionDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageApplyInfoDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageApplyUiTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackagesBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PricingPeriodDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PromotionBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.RecommendationCtaDto
import com.syverix.sellercabinet.data.remote.dto.promotion.RecommendationHeaderDto
import com.syverix.sellercabinet.data.remote.dto.promotion.RecommendationTopPickDto
import com.syverix.sellercabinet.data.remote.dto.promotion.RecommendedActionItemDto
import com.syverix.sellercabinet.data.remote.dto.promotion.RecommendedActionsBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.ScreenPromotionTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.ScreenWalletApplyTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.SheetConfirmApplyTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.SheetErrorTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.SheetLimitExceededTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.SheetPricingTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.UnknownPromotionBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServiceDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServiceInfoDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServicesBlockDto
import com.syverix.sellercabinet.data.remote.dto.vas.AdPreviewDto
import com.syverix.sellercabinet.data.remote.dto.vas.VasRecommendationDto
import com.syverix.sellercabinet.data.remote.dto.vas.VasRecommendationsSectionDto
import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.sellercabinet.domain.model.FilterBottomSheetTexts
import com.syverix.sellercabinet.domain.model.FilterSheetButtons
import com.syverix.sellercabinet.domain.model.MyAdsConfig
import com.syverix.sellercabinet.domain.model.NumberFormat
import com.syverix.sellercabinet.domain.model.PackageSection
import com.syverix.sellercabinet.domain.model.ScreenBulkActionsTexts
import com.syverix.sellercabinet.domain.model.ScreenMoreFiltersTexts
import com.syverix.sellercabinet.domain.model.ScreenMyAdsTexts
import com.syverix.sellercabinet.domain.model.ScreenPackageApplyTexts
import com.syverix.sellercabinet.domain.model.ScreenPromotionTexts
import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.SheetConfirmApplyTexts
import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetLimitExceededTexts
import com.syverix.sellercabinet.domain.model.SheetPricingTexts
import com.syverix.sellercabinet.domain.model.SnackbarSuccessTexts
import com.syverix.sellercabinet.domain.model.UiTexts
import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.domain.model.filters.Filter
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.Filters
import com.syverix.sellercabinet.domain.model.filters.PriceFilter
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.filters.TextFilter
import com.syverix.sellercabinet.domain.model.myads.AdStatus
import com.syverix.sellercabinet.domain.model.myads.HistogramBin
import com.syverix.sellercabinet.domain.model.myads.ListingScore
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.myads.PriceComparison
import com.syverix.sellercabinet.domain.model.myads.ScoreGrade
import com.syverix.sellercabinet.domain.model.myads.ScoreRecommendation
import com.syverix.sellercabinet.domain.model.myads.SellerScore
import com.syverix.sellercabinet.domain.model.promotion.AdPromotion
import com.syverix.sellercabinet.domain.model.promotion.OverLimitOption
import com.syverix.sellercabinet.domain.model.promotion.PackageApplyInfo
import com.syverix.sellercabinet.domain.model.promotion.PackagesBlock
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.sellercabinet.domain.model.promotion.PromotionBlock
import com.syverix.sellercabinet.domain.model.promotion.PromotionType
import com.syverix.sellercabinet.domain.model.promotion.RecommendationCta
import com.syverix.sellercabinet.domain.model.promotion.RecommendationDiagnosisType
import com.syverix.sellercabinet.domain.model.promotion.RecommendationHeader
import com.syverix.sellercabinet.domain.model.promotion.RecommendationIcon
import com.syverix.sellercabinet.domain.model.promotion.RecommendationTopPick
import com.syverix.sellercabinet.domain.model.promotion.RecommendedAction
import com.syverix.sellercabinet.domain.model.promotion.RecommendedActionsBlock
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletBlock
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.sellercabinet.domain.model.promotion.WalletServicesBlock
import com.syverix.sellercabinet.domain.model.vas.AdPreview
import com.syverix.sellercabinet.domain.model.vas.VasRecommendation
import com.syverix.sellercabinet.domain.model.vas.VasRecommendationsSection

import kotlinx.collections.immutable.toImmutableList

/**
 * Stateless mapper. Each method reads only its DTO argument and the other map methods, so one
 * instance can serve any number of calls.
 */
class SellerCabinetMapper {
    /**
     * A null listingScore here can mean two things: the DTO had no score, or mapListingScore
     * rejected an incomplete score. Status is resolved through AdStatus.getStatus from the raw
     * value.
     */
    fun mapMyAd(dto: MyAdDto): MyAd =
        MyAd(
            id = dto.id,
            title = dto.title,
            price = dto.price,
            priceRaw = dto.priceRaw,
            currency = dto.currency,
            imageUrl = dto.imageUrl,
            status = AdStatus.getStatus(dto.status),
            metaLine = dto.metaLine,
            promotion = dto.promotion?.let(::mapAdPromotion),
            isSelectable = dto.isSelectable,
            listingScore = dto.listingScore?.let(::mapListingScore),
        )

    /**
     * A missing expiry becomes an empty string, so the domain value is never null. The raw type
     * string is resolved through PromotionType.getType.
     */
    fun mapAdPromotion(dto: AdPromotionDto): AdPromotion =
        AdPromotion(
            type = PromotionType.getType(dto.type),
            label = dto.label,
            color = dto.color,
            expires = dto.expires.orEmpty(),
        )

    /**
     * Returns null unless score, potential, grade and priceStatus are all present. For example, a
     * DTO with score 72, potential 90, grade "B" and priceStatus null yields null, and the ad then
     * shows no score at all.
     */
    fun mapListingScore(dto: ListingScoreDto): ListingScore? {
        val score = dto.score ?: return null
        val potential = dto.potential ?: return null
        val grade = dto.grade ?: return null
        val priceStatus = dto.priceStatus ?: return null

        // Recommendations missing a key, title or scoreGain are dropped one by one rather than
        // failing the whole score. A blank pointsLabel such as "  " is turned into null, so empty
        // and whitespace-only labels read the same as a missing one.
        return ListingScore(
            score = score,
            potential = potential,
            grade = ScoreGrade.fromKey(grade),
            priceStatus = priceStatus,
            detailLocked = dto.detailLocked,
            recommendations = dto.recommendations.mapNotNull(::mapScoreRecommendation),
            pointsLabel = dto.pointsLabel?.takeIf { it.isNotBlank() },
        )
    }

    /**
     * key, title and scoreGain are required, and the other fields may stay null. Of three
     * recommendations where one lacks scoreGain, two survive in the parent list.
     */
    fun mapScoreRecommendation(dto: RecommendationDto): ScoreRecommendation? {
        val key = dto.key ?: return null
        val title = dto.title ?: return null
        val scoreGain = dto.scoreGain ?: return null

        return ScoreRecommendation(
            key = key,
            title = title,
            scoreGain = scoreGain,
            summary = dto.summary,
            priceComparison = dto.priceComparison?.let(::mapPriceComparison),
            currentPhotos = dto.currentPhotos,
            recommendedPhotos = dto.recommendedPhotos,
        )
    }

    /**
     * A null histogram stays null, but a list whose bins are all incomplete becomes an empty list.
     * Callers can therefore tell "no histogram sent" from "no usable bins".
     */
    fun mapPriceComparison(dto: PriceComparisonDto): PriceComparison =
        PriceComparison(
            aboveMarketPct = dto.aboveMarketPct,
            currency = dto.currency,
            current = dto.current,
            recommendedMin = dto.recommendedMin,
            recommendedMax = dto.recommendedMax,
            histogram = dto.histogram?.mapNotNull(::mapHistogramBin),
            advice = dto.advice,
        )

    /**
     * A bin needs bucketMin, bucketMax and count. isUser is copied as is and is not checked
     * against any other bin.
     */
    fun mapHistogramBin(dto: HistogramBinDto): HistogramBin? {
        val bucketMin = dto.bucketMin ?: return null
        val bucketMax = dto.bucketMax ?: return null
        val count = dto.count ?: return null

        return HistogramBin(
            bucketMin = bucketMin,
            bucketMax = bucketMax,
            count = count,
            isUser = dto.isUser,
        )
    }

    /**
     * Missing uiTexts become an empty map. Paywall options go through mapWalletService, so options
     * with an unrecognised service type are silently left out, while the order of the rest is
     * kept.
     */
    fun mapSellerScore(dto: SellerScoreDto): SellerScore =
        SellerScore(
            attentionCount = dto.attentionCount,
            potentialContacts = dto.potentialContacts,
            uiTexts = dto.uiTexts ?: emptyMap(),
            experimentArm = dto.experimentArm,
            paywallOptions = dto.paywallOptions.mapNotNull(::mapWalletService),
        )

    /**
     * Each filter slot is optional and stays null when absent. Category, status, promotion,
     * location and phone all share the same select-filter shape.
     */
    fun mapFilters(dto: FiltersDto): Filters =
        Filters(
            category = dto.category?.let(::mapSelectFilter),
            status = dto.status?.let(::mapSelectFilter),
            promotion = dto.promotion?.let(::mapSelectFilter),
            location = dto.location?.let(::mapSelectFilter),
            phone = dto.phone?.let(::mapSelectFilter),
            price = dto.price?.let(::mapPriceFilter),
            keyword = dto.keyword?.let(::mapTextFilter),
        )

    /**
     * Options use map rather than mapNotNull, so every option is kept in server order and none is
     * filtered.
     */
    fun mapSelectFilter(dto: FilterDto): Filter =
        Filter(
            label = dto.label,
            placeholder = dto.placeholder,
            options = dto.options.map(::mapFilterOption),
        )

    fun mapFilterOption(dto: FilterOptionDto): FilterOption =
        FilterOption(key = dto.key, label = dto.label)

    /**
     * A missing currency symbol or position becomes an empty string. Unlike mapNumberFormat, no
     * "before" default is applied to the position here.
     */
    fun mapPriceFilter(dto: PriceFilterDto): PriceFilter =
        PriceFilter(
            label = dto.label,
            labelFrom = dto.labelFrom,
            labelTo = dto.labelTo,
            currencySymbol = dto.currencySymbol.orEmpty(),
            currencyPosition = dto.currencyPosition.orEmpty(),
        )

    fun mapTextFilter(dto: TextFilterDto): TextFilter =
        TextFilter(
            label = dto.label,
            placeholder = dto.placeholder,
        )

    fun mapSortOption(dto: SortOptionDto): SortOption =
        SortOption(key = dto.key, label = dto.label)

    /**
     * current is copied without checking that it matches one of the option keys.
     */
    fun mapSorting(dto: SortingDto): Sorting =
        Sorting(
            current = dto.current,
            options = dto.options.map(::mapSortOption),
        )

    /**
     * Every package is mapped through mapVasPackage and none is dropped.
     */
    fun mapPackageSection(dto: PackageSectionDto): PackageSection =
        PackageSection(
            title = dto.title,
            subtitle = dto.subtitle,
            packages = dto.packages.map(::mapVasPackage),
        )

    /**
     * A missing progressPercent becomes 0, so an unfilled progress bar and a missing value look
     * the same downstream.
     */
    fun mapVasPackage(dto: VasPackageDto): VasPackage =
        VasPackage(
            id = dto.id,
            name = dto.name,
            serviceType = PromotionType.getType(dto.serviceType),
            serviceLabel = dto.serviceLabel,
            categoryName = dto.categoryName,
            period = dto.period,
            slotsTotal = dto.slotsTotal,
            slotsUsed = dto.slotsUsed,
            slotsLabel = dto.slotsLabel,
            progressPercent = dto.progressPercent ?: 0,
        )

    /**
     * Only the undo timeout is carried over, unchanged.
     */
    fun mapMyAdsConfig(dto: MyAdsConfigDto): MyAdsConfig =
        MyAdsConfig(
            undoTimeoutSeconds = dto.undoTimeoutSeconds,
        )

    /**
     * Most sections are always built, even when absent from the DTO. For example, a null
     * screenMyAds gives a ScreenMyAdsTexts whose strings are all "", except that the three vasRec
     * fields stay null. screenMoreFilters, filterBottomSheet and numberFormat are different: they
     * become null when absent.
     */
    fun mapUiTexts(dto: UiTextsDto): UiTexts =
        UiTexts(
            screenMyAds = ScreenMyAdsTexts(
                title = dto.screenMyAds?.title.orEmpty(),
                buttonPromotion = dto.screenMyAds?.buttonPromotion.orEmpty(),
                checkboxSelectAll = dto.screenMyAds?.checkboxSelectAll.orEmpty(),
                sortLabel = dto.screenMyAds?.sortLabel.orEmpty(),
                emptyTitle = dto.screenMyAds?.emptyTitle.orEmpty(),
                emptySubtitle = dto.screenMyAds?.emptySubtitle.orEmpty(),
                vasRecCta = dto.screenMyAds?.vasRecCta,
                vasRecDismiss = dto.screenMyAds?.vasRecDismiss,
                vasRecBannerDescription = dto.screenMyAds?.vasRecBannerDescription,
            ),
            screenBulkActions = ScreenBulkActionsTexts(
                selectedCount = dto.screenBulkActions?.selectedCount.orEmpty(),
                buttonHide = dto.screenBulkActions?.buttonHide.orEmpty(),
                buttonDelete = dto.screenBulkActions?.buttonDelete.orEmpty(),
            ),
            screenMoreFilters = dto.screenMoreFilters?.let {
                // Built only when the DTO section exists, and each missing string inside it
                // becomes "".
                ScreenMoreFiltersTexts(
                    title = it.title.orEmpty(),
                    buttonApply = it.buttonApply.orEmpty(),
                    buttonReset = it.buttonReset.orEmpty(),
                )
            },
            dialogDelete = DialogDeleteTexts(
                icon = dto.dialogDelete?.icon.orEmpty(),
                title = dto.dialogDelete?.title.orEmpty(),
                titlePlural = dto.dialogDelete?.titlePlural.orEmpty(),
                subtitle = dto.dialogDelete?.subtitle.orEmpty(),
                subtitlePlural = dto.dialogDelete?.subtitlePlural.orEmpty(),
                buttonCancel = dto.dialogDelete?.buttonCancel.orEmpty(),
                buttonDelete = dto.dialogDelete?.buttonDelete.orEmpty(),
            ),
            snackbarSuccess = SnackbarSuccessTexts(
                hideSingle = dto.snackbarSuccess?.hideSingle.orEmpty(),
                hidePlural = dto.snackbarSuccess?.hidePlural.orEmpty(),
                deleteSingle = dto.snackbarSuccess?.deleteSingle.orEmpty(),
                deletePlural = dto.snackbarSuccess?.deletePlural.orEmpty(),
                promotionApplied = dto.snackbarSuccess?.promotionApplied.orEmpty(),
                buttonUndo = dto.snackbarSuccess?.buttonUndo.orEmpty(),
            ),
            filterBottomSheet = dto.filterBottomSheet?.let {
                // Single- and multi-select button sets are always built once the sheet section
                // exists, falling back to "" when the nested group is missing. The price group is
                // flattened to its apply button label only.
                FilterBottomSheetTexts(
                    singleSelect = FilterSheetButtons(
                        buttonApply = it.singleSelect?.buttonApply.orEmpty(),
                        buttonReset = it.singleSelect?.buttonReset.orEmpty(),
                    ),
                    multiSelect = FilterSheetButtons(
                        buttonApply = it.multiSelect?.buttonApply.orEmpty(),
                        buttonReset = it.multiSelect?.buttonReset.orEmpty(),
                    ),
                    priceApply = it.price?.buttonApply.orEmpty(),
                )
            },
            numberFormat = dto.numberFormat?.let(::mapNumberFormat),
        )

    /**
     * Each missing field gets its own default. A DTO carrying only decimalPlaces = 0 yields
     * separators "," and ".", 0 places, an empty symbol and position "before".
     */
    fun mapNumberFormat(dto: NumberFormatDto): NumberFormat =
        NumberFormat(
            thousandsSeparator = dto.thousandsSeparator ?: ",",
            decimalSeparator = dto.decimalSeparator ?: ".",
            decimalPlaces = dto.decimalPlaces ?: 2,
            currencySymbol = dto.currencySymbol.orEmpty(),
            currencyPosition = dto.currencyPosition ?: "before",
        )

    /**
     * The when has no else branch, so adding a subtype of the sealed PromotionBlockDto stops
     * compilation until a branch is added here. Unknown blocks, and recommended-action blocks with
     * no usable actions, yield null, which callers must filter out. The wallet branch builds
     * Wallet inline with the same three fields as mapWallet, so a change to Wallet has to be made
     * in both places.
     */
    fun mapPromotionBlock(dto: PromotionBlockDto): PromotionBlock? = when (dto) {
        is PackagesBlockDto -> PackagesBlock(
            title = dto.uiTexts?.sectionTitle.orEmpty(),
            subtitle = dto.uiTexts?.sectionSubtitle,
            slotsLabel = dto.uiTexts?.slotsLabel,
            packages = dto.packages.map(::mapVasPackage),
            sheetError = dto.uiTexts?.sheetError?.let(::mapSheetErrorTexts),
        )

        is WalletBlockDto -> WalletBlock(
            title = dto.uiTexts?.sectionTitle.orEmpty(),
            wallet = Wallet(
                balance = dto.balance,
                balanceFormatted = dto.balanceFormatted,
                currency = dto.currency,
            ),
            balanceLabel = dto.uiTexts?.balanceLabel,
            buttonTopUp = dto.uiTexts?.buttonTopUp,
        )

        is WalletServicesBlockDto -> WalletServicesBlock(
            title = dto.uiTexts?.sectionTitle.orEmpty(),
            subtitle = dto.uiTexts?.sectionSubtitle,
            walletServices = dto.services.mapNotNull(::mapWalletService),
        )

        is RecommendedActionsBlockDto -> mapRecommendedActionsBlock(dto)
        is UnknownPromotionBlockDto -> null
    }

    /** Returns `null` when no recommendation survives mapping, so an empty block is dropped
     *  the same way as a block with an unknown wire discriminator. */
    fun mapRecommendedActionsBlock(dto: RecommendedActionsBlockDto): RecommendedActionsBlock? {
        // Three items where two carry an unrecognised CTA service type give a block with one
        // action. If all three are unrecognised, the block is dropped.
        val recommendations = dto.recommendations.mapNotNull(::mapRecommendedAction)
        if (recommendations.isEmpty()) return null
        return RecommendedActionsBlock(
            actions = recommendations.toImmutableList(),
            walletBalance = dto.walletBalance,
            walletBalanceFormatted = dto.walletBalanceFormatted,
            sectionTitle = dto.uiTexts?.sectionTitle.orEmpty(),
            sectionSubtitle = dto.uiTexts?.sectionSubtitle,
        )
    }

    /** Returns `null` when the CTA carries a `serviceType` we don't have a handler for.
     *  Same drop-on-unknown pattern as [mapPromotionBlock] / [mapWalletService]. */
    fun mapRecommendedAction(dto: RecommendedActionItemDto): RecommendedAction? {
        // The CTA is mapped first, so an unusable action exits before its header and top pick are
        // built. Header and top pick are required and never cause a drop.
        val cta = mapRecommendationCta(dto.cta) ?: return null
        return RecommendedAction(
            id = dto.id,
            diagnosisType = RecommendationDiagnosisType.fromSlug(dto.diagnosisType),
            header = mapRecommendationHeader(dto.header),
            topPick = mapRecommendationTopPick(dto.topPick),
            cta = cta,
        )
    }

    /**
     * Only the icon slug is resolved, through RecommendationIcon.fromSlug. The colour and labels
     * are copied unchanged.
     */
    fun mapRecommendationHeader(dto: RecommendationHeaderDto): RecommendationHeader =
        RecommendationHeader(
            icon = RecommendationIcon.fromSlug(dto.icon),
            iconColorHex = dto.iconColorHex,
            categoryLabel = dto.categoryLabel,
            counterLabel = dto.counterLabel,
        )

    /**
     * The DTO's advertId is passed through unchanged.
     */
    fun mapRecommendationTopPick(dto: RecommendationTopPickDto): RecommendationTopPick =
        RecommendationTopPick(
            imageUrl = dto.imageUrl,
            outcomeHint = dto.outcomeHint,
            listingTitle = dto.listingTitle,
            advertId = dto.advertId,
            diagnosisChipColorHex = dto.diagnosisChipColorHex,
        )

    /**
     * Unknown service types return null here and make mapRecommendedAction drop the whole action.
     * adIds is copied into an immutable list.
     */
    fun mapRecommendationCta(dto: RecommendationCtaDto): RecommendationCta? {
        // Uses the same slug resolution and isKnown gate as mapWalletService. A service type
        // accepted in wallet lists is therefore also accepted as a CTA.
        val type = WalletServiceType.fromSlug(dto.serviceType)
        if (!type.isKnown) return null
        return RecommendationCta(
            label = dto.label,
            serviceType = type,
            serviceName = dto.serviceName,
            adIds = dto.adIds.toImmutableList(),
            secondaryLabel = dto.secondaryLabel,
        )
    }

    /**
     * Plain field copy; nothing is formatted or checked.
     */
    fun mapWallet(dto: WalletDto): Wallet =
        Wallet(
            balance = dto.balance,
            balanceFormatted = dto.balanceFormatted,
            currency = dto.currency,
        )

    /**
     * Used for seller-score paywall options and for the wallet services block, both through
     * mapNotNull. That is why returning null here removes the entry instead of failing the list.
     */
    fun mapWalletService(dto: WalletServiceDto): WalletService? {
        val type = WalletServiceType.fromSlug(dto.type)
        if (!type.isKnown) return null
        return WalletService(
            type = type,
            name = dto.name,
            title = dto.title,
            badgeColor = dto.badgeColor,
        )
    }

    /**
     * Same known-type gate and the same WalletService result as mapWalletService, but read from
     * the info DTO. Both must stay in step if WalletService gains fields.
     */
    fun mapWalletServiceInfo(dto: WalletServiceInfoDto): WalletService? {
        val type = WalletServiceType.fromSlug(dto.type)
        if (!type.isKnown) return null
        return WalletService(
            type = type,
            name = dto.name,
            title = dto.title,
            badgeColor = dto.badgeColor,
        )
    }

    /**
     * Unlike mapVasPackage, progressPercent is passed through with no 0 default. slotsAvailable is
     * copied, not derived from slotsTotal and slotsUsed.
     */
    fun mapPackageApplyInfo(dto: PackageApplyInfoDto): PackageApplyInfo =
        PackageApplyInfo(
            id = dto.id,
            name = dto.name,
            serviceType = PromotionType.getType(dto.serviceType),
            serviceLabel = dto.serviceLabel,
            period = dto.period,
            slotsTotal = dto.slotsTotal,
            slotsUsed = dto.slotsUsed,
            slotsAvailable = dto.slotsAvailable,
            slotsLabel = dto.slotsLabel,
            progressPercent = dto.progressPercent,
        )

    /**
     * Plain field copy.
     */
    fun mapOverLimitOption(dto: OverLimitOptionDto): OverLimitOption =
        OverLimitOption(
            id = dto.id,
            label = dto.label,
            description = dto.description,
            priceFormatted = dto.priceFormatted,
        )

    /**
     * Reads the nested screenPackageApply fields without null-safe calls, so that section is
     * non-null in the DTO type. No empty-string defaults are applied, unlike mapUiTexts.
     */
    fun mapPackageApplyUiTexts(dto: PackageApplyUiTextsDto): ScreenPackageApplyTexts =
        ScreenPackageApplyTexts(
            title = dto.screenPackageApply.title,
            slotsLabel = dto.screenPackageApply.slotsLabel,
            infoBanner = dto.screenPackageApply.infoBanner,
            checkboxSelectAll = dto.screenPackageApply.checkboxSelectAll,
            sortLabel = dto.screenPackageApply.sortLabel,
            buttonApply = dto.screenPackageApply.buttonApply,
            buttonApplyDisabled = dto.screenPackageApply.buttonApplyDisabled,
            emptyTitle = dto.screenPackageApply.emptyTitle,
            emptySubtitle = dto.screenPackageApply.emptySubtitle,
        )

    /**
     * Copies each label unchanged. remainingValue is taken as sent and is not computed from slot
     * counts.
     */
    fun mapSheetConfirmApplyTexts(dto: SheetConfirmApplyTextsDto): SheetConfirmApplyTexts =
        SheetConfirmApplyTexts(
            title = dto.title,
            subtitle = dto.subtitle,
            rowPackage = dto.rowPackage,
            rowDuration = dto.rowDuration,
            rowRemaining = dto.rowRemaining,
            remainingValue = dto.remainingValue,
            buttonApply = dto.buttonApply,
            buttonCancel = dto.buttonCancel,
        )

    /**
     * Plain copy of title and subtitle.
     */
    fun mapSheetLimitExceededTexts(dto: SheetLimitExceededTextsDto): SheetLimitExceededTexts =
        SheetLimitExceededTexts(
            title = dto.title,
            subtitle = dto.subtitle,
        )

    /**
     * Also reached from the packages block in mapPromotionBlock, where it is applied only when the
     * sheetError section is present.
     */
    fun mapSheetErrorTexts(dto: SheetErrorTextsDto): SheetErrorTexts =
        SheetErrorTexts(
            title = dto.title,
            message = dto.message,
            buttonRetry = dto.buttonRetry,
            buttonCancel = dto.buttonCancel,
        )

    /**
     * Prices, discount and the default flag are copied as sent. Nothing checks that the discount
     * matches total against originalTotal, or that only one period is default.
     */
    fun mapPricingPeriod(dto: PricingPeriodDto): PricingPeriod =
        PricingPeriod(
            days = dto.days,
            label = dto.label,
            total = dto.total,
            totalFormatted = dto.totalFormatted,
            discountPercent = dto.discountPercent,
            originalTotal = dto.originalTotal,
            originalTotalFormatted = dto.originalTotalFormatted,
            isDefault = dto.isDefault,
        )

    /**
     * Plain copy of title and subtitle.
     */
    fun mapScreenPromotionTexts(dto: ScreenPromotionTextsDto): ScreenPromotionTexts =
        ScreenPromotionTexts(
            title = dto.title,
            subtitle = dto.subtitle,
        )

    /**
     * Copies every label unchanged, with no defaults for missing values.
     */
    fun mapScreenWalletApplyTexts(dto: ScreenWalletApplyTextsDto): ScreenWalletApplyTexts =
        ScreenWalletApplyTexts(
            title = dto.title,
            subtitle = dto.subtitle,
            checkboxSelectAll = dto.checkboxSelectAll,
            buttonApply = dto.buttonApply,
            buttonApplyDisabled = dto.buttonApplyDisabled,
            emptyTitle = dto.emptyTitle,
            emptySubtitle = dto.emptySubtitle,
        )

    /**
     * Copies every label unchanged. The insufficient-funds message is not chosen here by comparing
     * balance and total.
     */
    fun mapSheetPricingTexts(dto: SheetPricingTextsDto): SheetPricingTexts =
        SheetPricingTexts(
            title = dto.title,
            subtitle = dto.subtitle,
            discountLabel = dto.discountLabel,
            rowAdsCount = dto.rowAdsCount,
            rowDuration = dto.rowDuration,
            rowBalance = dto.rowBalance,
            rowTotal = dto.rowTotal,
            buttonPay = dto.buttonPay,
            buttonTopup = dto.buttonTopup,
            insufficientFundsMessage = dto.insufficientFundsMessage,
        )

    /**
     * Items are mapped one-to-one with map, so none is dropped and order is kept.
     */
    fun mapVasRecommendationsSection(dto: VasRecommendationsSectionDto): VasRecommendationsSection =
        VasRecommendationsSection(
            title = dto.title,
            items = dto.items.map(::mapVasRecommendation),
        )

    /**
     * When serviceName is missing, the upper-cased recommendedVasType is used instead. For
     * example, "top" becomes "TOP". Kotlin's uppercase() does not depend on the device locale.
     */
    fun mapVasRecommendation(dto: VasRecommendationDto): VasRecommendation =
        VasRecommendation(
            adId = dto.adId,
            recommendedVasType = dto.recommendedVasType,
            serviceName = dto.serviceName ?: dto.recommendedVasType.uppercase(),
            recommendationText = dto.recommendationText,
            adPreview = mapAdPreview(dto.adPreview),
        )

    /**
     * Plain field copy of the ad preview.
     */
    fun mapAdPreview(dto: AdPreviewDto): AdPreview =
        AdPreview(
            id = dto.id,
            title = dto.title,
            imageUrl = dto.imageUrl,
            price = dto.price,
        )
}
