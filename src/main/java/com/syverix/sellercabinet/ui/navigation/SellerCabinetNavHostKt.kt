/*
 * Maps screen effects from the listing score summary and my-ads screens onto a NavHostController
 * or onto the SellerCabinetNavigator. Structured payloads (recommendations, UI texts, options,
 * items) are encoded with kotlinx Json into strings and passed as route arguments. Bottom-sheet
 * data goes instead into the current back stack entry's SavedStateHandle just before the sheet
 * route is pushed. Some tracking and external effects go to the navigator without touching the
 * back stack.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEffect
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryEffect
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// Turns listing score summary and my-ads effects into navigation calls and saved state.
fun handleListingScoreSummaryEffect(
    effect: ListingScoreSummaryEffect,
    navController: NavHostController,
) {
    // Back here only pops the local back stack; unlike the my-ads handler, there is no fallback
    // when nothing is popped.
    when (effect) {
        is ListingScoreSummaryEffect.NavigateBack ->
            navController.popBackStack()

        is ListingScoreSummaryEffect.ShowPriceFix -> {
            // Each payload is encoded with the serializer of its static type, so the destination
            // must decode the string with a matching type to get the object back.
            val recJson = Json.encodeToString(effect.recommendation)
            val textsJson = Json.encodeToString(effect.uiTexts)
            // The image URL is forwarded as given, with no encoding.
            navController.navigate(SellerCabinetRoute.ScorePriceFix(effect.adId, recJson, textsJson, effect.adImageUrl))
        }

        is ListingScoreSummaryEffect.ShowDescriptionFix -> {
            // Description and photo fixes carry only the ad id and encoded texts, unlike the price
            // fix, which also carries the recommendation and image.
            val uiTextsJson = Json.encodeToString(effect.uiTexts)
            navController.navigate(SellerCabinetRoute.ScoreDescriptionFix(effect.adId, uiTextsJson))
        }

        is ListingScoreSummaryEffect.ShowPhotosFix -> {
            val uiTextsJson = Json.encodeToString(effect.uiTexts)
            navController.navigate(SellerCabinetRoute.ScorePhotosFix(effect.adId, uiTextsJson))
        }

        is ListingScoreSummaryEffect.ShowVipPromo -> {
            val uiTextsJson = Json.encodeToString(effect.uiTexts)
            // fixKey and arm are passed raw so the promo screen keeps the same values the summary
            // screen used.
            navController.navigate(SellerCabinetRoute.ScoreVipPromo(effect.adId, effect.fixKey, effect.arm, uiTextsJson))
        }

        is ListingScoreSummaryEffect.ShowPaywallOptions -> {
            // Paywall options take the same encode-then-route path as the other payloads, with
            // fixKey and arm alongside.
            val optionsJson = Json.encodeToString(effect.options)
            navController.navigate(
                SellerCabinetRoute.PaywallOptionsSheet(effect.adId, effect.fixKey, effect.arm, optionsJson),
            )
        }

        is ListingScoreSummaryEffect.ShowTariffPricing ->
            navigateToScoreWalletPricing(
                navController,
                effect.adId,
                effect.fixKey,
                effect.arm,
                effect.serviceType,
                effect.serviceName,
            )
    }
}

/**
 * WalletPricing is opened for a single ad, with a zero balance, an empty formatted balance and the
 * fixed source "vas_inline_recommendation".
 */
fun handleMyAdsEffect(
    effect: MyAdsEffect,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
) {
    // popBackStack returns false when there is nothing to pop in this graph; only then is the
    // navigator asked to go back, which lets the caller leave the cabinet.
    when (effect) {
        is MyAdsEffect.External.NavigateBack ->
            if (!navController.popBackStack()) navigator.navigateBack()

        is MyAdsEffect.External.NavigateToAdDetails ->
            navigator.openAdDetails(effect.adId)

        is MyAdsEffect.External.TrackVasBannerShown ->
            navigator.onVasBannerShown(
                adId = effect.adId,
                vasType = effect.vasType,
                positionIndex = effect.positionIndex,
            )

        is MyAdsEffect.External.TrackVasBannerCtaClicked ->
            navigator.onVasBannerCtaClicked(
                adId = effect.adId,
                vasType = effect.vasType,
                positionIndex = effect.positionIndex,
            )

        is MyAdsEffect.Internal.NavigateToWalletPricing ->
            navController.navigate(
                SellerCabinetRoute.WalletPricing(
                    serviceType = effect.serviceType,
                    serviceName = effect.serviceName,
                    selectedAdIds = listOf(effect.adId),
                    walletBalance = 0.0,
                    walletBalanceFormatted = "",
                    source = "vas_inline_recommendation",
                    successMessageTemplate = effect.successMessageTemplate,
                ),
            )

        is MyAdsEffect.Internal.NavigateToScoreSummary -> {
            // The three lists are encoded separately because each becomes its own string argument
            // of the summary route; experimentArm and initialAdId go through unencoded.
            val itemsJson = Json.encodeToString(effect.items)
            val uiTextsJson = Json.encodeToString(effect.uiTexts)
            val paywallOptionsJson = Json.encodeToString(effect.paywallOptions)
            // For example, items of two ads with initialAdId set to one of them yields a single
            // route holding two JSON strings plus that id.
            navController.navigate(
                SellerCabinetRoute.ListingScoreSummary(
                    itemsJson = itemsJson,
                    uiTextsJson = uiTextsJson,
                    experimentArm = effect.experimentArm,
                    initialAdId = effect.initialAdId,
                    paywallOptionsJson = paywallOptionsJson,
                ),
            )
        }

        is MyAdsEffect.Internal.NavigateToPromotion ->
            navController.navigate(SellerCabinetRoute.SelectPromotion)

        is MyAdsEffect.Internal.NavigateToMoreFilters ->
            navController.navigate(SellerCabinetRoute.MoreFilters(paramsJson = effect.paramsJson))

        is MyAdsEffect.Internal.NavigateToPackageApply ->
            navController.navigate(
                SellerCabinetRoute.PackageApply(
                    packageId = effect.packageId,
                    successMessageTemplate = effect.successMessageTemplate,
                ),
            ) { packageApplyNavOptions(this) }

        is MyAdsEffect.Internal.NavigateToWalletApply ->
            navController.navigate(SellerCabinetRoute.WalletApply(serviceType = effect.serviceType))

        is MyAdsEffect.Internal.ShowStatusSheet -> {
            // Values are written before navigate() because afterwards currentBackStackEntry is the
            // sheet, not this screen. When there is no current entry or handle, nothing is stored
            // but the sheet is still opened.
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle["statusKeys"] = ArrayList(effect.statuses.map { it.key })
                // Keys and labels are parallel lists mapped from the same source in the same
                // order. For statuses [(a, "A"), (b, "B")], index 1 is key b with label "B". Both
                // are wrapped in ArrayList, a type the saved-state bundle accepts.
                handle["statusLabels"] = ArrayList(effect.statuses.map { it.label })
                handle["selectedStatusKey"] = effect.selectedStatusKey
                handle["statusTitle"] = effect.title
                handle["singleSelectResetText"] = effect.btnReset
            }
            // Navigation uses a plain route object, so the sheet's only inputs are the handle
            // entries written above.
            navController.navigate(SellerCabinetRoute.StatusSheet)
        }

        is MyAdsEffect.Internal.ShowPromotionSheet -> {
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle["promotionKeys"] = ArrayList(effect.promotions.map { it.key })
                handle["promotionLabels"] = ArrayList(effect.promotions.map { it.label })
                // The selected keys are copied into an ArrayList, so an empty selection is stored
                // as an empty list rather than null.
                handle["selectedPromotionKeys"] = ArrayList(effect.selectedPromotionKeys)
                handle["promotionTitle"] = effect.title
                // The apply and reset texts become null when buttons is null. The category sheet
                // writes the same two keys, so whichever sheet was shown last leaves its texts in
                // the handle.
                handle["multiSelectApplyText"] = effect.buttons?.buttonApply
                handle["multiSelectResetText"] = effect.buttons?.buttonReset
            }
            navController.navigate(SellerCabinetRoute.PromotionFilterSheet)
        }

        is MyAdsEffect.Internal.ShowCategorySheet -> {
            // Same pattern as the promotion sheet, under category-specific keys for the lists,
            // title and selection.
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle["categoryKeys"] = ArrayList(effect.categories.map { it.key })
                handle["categoryLabels"] = ArrayList(effect.categories.map { it.label })
                handle["selectedCategoryKeys"] = ArrayList(effect.selectedCategoryKeys)
                handle["categoryTitle"] = effect.title
                handle["multiSelectApplyText"] = effect.buttons?.buttonApply
                handle["multiSelectResetText"] = effect.buttons?.buttonReset
            }
            navController.navigate(SellerCabinetRoute.CategorySheet)
        }

        is MyAdsEffect.Internal.ShowSortSheet -> {
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle["sortKeys"] = ArrayList(effect.sortOptions.map { it.key })
                handle["sortLabels"] = ArrayList(effect.sortOptions.map { it.label })
                // sortDefaults is a third parallel list of booleans, so index i says whether sort
                // key i is the default.
                handle["sortDefaults"] = ArrayList(effect.sortOptions.map { it.isDefault })
                handle["selectedSortKey"] = effect.selectedSortKey
                handle["sortTitle"] = effect.title
            }
            // Only one selected sort key is stored, unlike the list of selected keys in the
            // promotion and category sheets.
            navController.navigate(SellerCabinetRoute.SortSheet)
        }

        is MyAdsEffect.Internal.ShowDeleteConfirmation -> {
            // Only the texts are encoded; count goes into the route as a plain value.
            val textsJson = Json.encodeToString(effect.texts)
            navController.navigate(SellerCabinetRoute.DeleteConfirmation(count = effect.count, textsJson = textsJson))
        }

        is MyAdsEffect.Internal.ShowPackageLimitExceeded ->
            navController.navigate(
                SellerCabinetRoute.PackageLimitExceeded(
                    title = effect.title,
                    subtitle = effect.subtitle,
                    optionsJson = effect.optionsJson,
                    packageId = effect.packageId,
                    adIds = effect.adIds,
                    availableSlots = effect.availableSlots,
                    errorTextsJson = effect.errorTextsJson,
                ),
            )
    }
}

/**
 * A repeated request while PackageApply is already on top does not stack a second copy.
 */
private fun packageApplyNavOptions(builder: NavOptionsBuilder) {
    // The flag is set on the builder that navigate() hands to its lambda, so it applies only to
    // that one navigation.
    builder.launchSingleTop = true
}
