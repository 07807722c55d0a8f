package com.syverix.sellercabinet.ui.navigation

import androidx.navigation.NavHostController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersEffect
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoEffect

internal fun handleWalletPricingEffect(
    effect: WalletPricingEffect,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
    source: String,
) {
    when (effect) {
        is WalletPricingEffect.Dismiss -> {
            if (source == "listing_score") {
                // getBackStackEntry throws when MyAds is not on the back stack, so runCatching
                // skips the cleanup in that case and the pop below still runs.
                runCatching {
                    val myAdsBackStack = navController.getBackStackEntry(SellerCabinetRoute.MyAds)
                    val myAdsHandle = myAdsBackStack.savedStateHandle
                    clearScorePendingContext(myAdsHandle)
                    // The flag is written after clearing, so whoever reads MyAds' handle sees
                    // "cleared" only once the stash is already gone.
                    myAdsHandle["score_pending_cleared"] = true
                }
            }
            navController.popBackStack()
        }
        is WalletPricingEffect.NavigateToWallet -> {
            if (source == "listing_score") {
                runCatching {
                    val myAdsBackStack = navController.getBackStackEntry(SellerCabinetRoute.MyAds)
                    val myAdsHandle = myAdsBackStack.savedStateHandle
                    clearScorePendingContext(myAdsHandle)
                    myAdsHandle["score_pending_cleared"] = true
                }
            }
            // The pricing screen is popped before openWallet runs, so the wallet opens from the
            // screen that was under pricing.
            navController.popBackStack()
            navigator.openWallet(effect.amount)
        }
        is WalletPricingEffect.ShowSuccess -> {
            // The profile is invalidated on every success, whichever screen is returned to.
            navigator.invalidateProfile()
            val meta = effect.purchaseMeta
            // A missing SelectPromotion entry becomes null here instead of throwing, which sends
            // the flow to the MyAds branch.
            val promoBackStack = runCatching {
                navController.getBackStackEntry(SellerCabinetRoute.SelectPromotion)
            }.getOrNull()
            // Both are required. A success without purchaseMeta goes to MyAds even when
            // SelectPromotion is on the stack.
            if (meta != null && promoBackStack != null) {
                // Пробрасываем рекомендованную покупку обратно в SelectPromotion.
                val promoHandle = promoBackStack.savedStateHandle
                promoHandle["rec_purchase_ad_id"] = meta.adId
                promoHandle["rec_purchase_pay_value"] = meta.payValue
                promoHandle["rec_purchase_period_days"] = meta.periodDays
                promoHandle["rec_purchase_success_message"] = effect.message
                // This is set together with the rec_purchase_* keys, so SelectPromotion gets the
                // change flag and the purchase details in the same update.
                promoHandle["promotionDataChanged"] = true
                // With inclusive = false, everything above SelectPromotion is popped and
                // SelectPromotion stays on top.
                navController.popBackStack(
                    SellerCabinetRoute.SelectPromotion,
                    inclusive = false,
                )
            } else {
                // Unlike the other lookups, this one is not guarded, so MyAds must be on the back
                // stack here or getBackStackEntry throws.
                val myAdsHandle = navController.getBackStackEntry(SellerCabinetRoute.MyAds).savedStateHandle
                // Only the listing-score flow stashed a context on MyAds, so only that flow
                // replays it.
                if (source == "listing_score") {
                    replayScorePendingContext(myAdsHandle)
                }
                myAdsHandle["packageSuccessMessage"] = effect.message
                navController.popBackStack(
                    SellerCabinetRoute.MyAds,
                    inclusive = false,
                )
            }
        }
    }
}

internal fun handleSelectPromotionEffect(
    effect: SelectPromotionEffect,
    navController: NavHostController,
) {
    when (effect) {
        is SelectPromotionEffect.NavigateBack -> navController.popBackStack()
        is SelectPromotionEffect.NavigateToPackageApply -> {
            navController.navigate(SellerCabinetRoute.PackageApply(effect.packageId))
        }
        is SelectPromotionEffect.NavigateToWalletApply -> {
            navController.navigate(SellerCabinetRoute.WalletApply(effect.serviceType))
        }
        is SelectPromotionEffect.NavigateToWalletApplyFromRecommendation -> {
            navController.navigate(
                SellerCabinetRoute.WalletApply(
                    serviceType = effect.serviceType,
                    recommendationId = effect.recommendationId,
                ),
            )
        }
        is SelectPromotionEffect.NavigateToWalletPricingFromRecommendation -> {
            navController.navigate(
                SellerCabinetRoute.WalletPricing(
                    serviceType = effect.serviceType,
                    serviceName = effect.serviceName,
                    selectedAdIds = effect.selectedAdIds,
                    walletBalance = effect.walletBalance,
                    walletBalanceFormatted = effect.walletBalanceFormatted,
                    source = "promotion_recommendation",
                ),
            )
        }
    }
}

internal fun handleWalletApplyEffect(
    effect: WalletApplyEffect,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
) {
    when (effect) {
        WalletApplyEffect.NavigateBack -> navController.popBackStack()
        is WalletApplyEffect.NavigateToAdDetails -> navigator.openAdDetails(effect.adId)
        is WalletApplyEffect.ShowSortSheet -> {
            // Sheet inputs are written to the opening screen's own entry before navigating. If
            // there is no current entry, the sheet still opens without them.
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle["sortKeys"] = ArrayList(effect.sortOptions.map { it.key })
                handle["sortLabels"] = ArrayList(effect.sortOptions.map { it.label })
                handle["sortDefaults"] = ArrayList(effect.sortOptions.map { it.isDefault })
                handle["selectedSortKey"] = effect.selectedSortKey
                handle["sortTitle"] = effect.title
            }
            navController.navigate(SellerCabinetRoute.SortSheet)
        }
        is WalletApplyEffect.NavigateToPricing -> {
            navController.navigate(
                SellerCabinetRoute.WalletPricing(
                    serviceType = effect.serviceType,
                    serviceName = effect.serviceName,
                    selectedAdIds = effect.selectedAdIds,
                    walletBalance = effect.walletBalance,
                    walletBalanceFormatted = effect.walletBalanceFormatted,
                    source = effect.source,
                ),
            )
        }
        is WalletApplyEffect.ShowSuccess -> {
            // MyAds must be on the back stack, because getBackStackEntry throws otherwise.
            val myAdsHandle = navController.getBackStackEntry(SellerCabinetRoute.MyAds).savedStateHandle
            myAdsHandle["packageSuccessMessage"] = effect.message
            navController.popBackStack(
                SellerCabinetRoute.MyAds,
                inclusive = false,
            )
        }
    }
}

internal fun handleMoreFiltersEffect(
    effect: MoreFiltersEffect,
    navController: NavHostController,
) {
    when (effect) {
        MoreFiltersEffect.NavigateBack -> navController.popBackStack()
        MoreFiltersEffect.ApplyFilters -> {
            // The flag must be set before popping. Afterwards previousBackStackEntry would point
            // one screen further down.
            navController.previousBackStackEntry?.savedStateHandle
                ?.set("moreFiltersApplied", true)
            navController.popBackStack()
        }
        is MoreFiltersEffect.ShowLocationPicker -> {
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle["locationKeys"] = ArrayList(effect.locations.map { it.key })
                // The labels line up with locationKeys by index.
                handle["locationLabels"] = ArrayList(effect.locations.map { it.label })
                handle["selectedLocationKeys"] = ArrayList(effect.selectedLocationKeys)
                handle["locationTitle"] = effect.title
                handle["multiSelectApplyText"] = effect.btnApply
                handle["multiSelectResetText"] = effect.btnReset
            }
            navController.navigate(SellerCabinetRoute.LocationSheet)
        }
        is MoreFiltersEffect.ShowPhonePicker -> {
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle["phoneList"] = ArrayList(effect.phones)
                handle["selectedPhone"] = effect.selectedPhone
                handle["phoneTitle"] = effect.title
                handle["singleSelectResetText"] = effect.btnReset
            }
            navController.navigate(SellerCabinetRoute.PhoneSheet)
        }
        is MoreFiltersEffect.ShowPriceRange -> {
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle["priceFromValue"] = effect.priceFrom
                handle["priceToValue"] = effect.priceTo
                handle["priceTitle"] = effect.title
                handle["priceCurrencySymbol"] = effect.currencySymbol
                handle["priceFromPlaceholder"] = effect.fromPlaceholder
                handle["priceToPlaceholder"] = effect.toPlaceholder
                handle["priceResetText"] = effect.resetText
                handle["priceApplyText"] = effect.applyText
            }
            navController.navigate(SellerCabinetRoute.PriceRangeSheet)
        }
    }
}

internal fun handleScoreVipPromoEffect(
    effect: ScoreVipPromoEffect,
    navController: NavHostController,
) {
    when (effect) {
        ScoreVipPromoEffect.NavigateBack -> navController.popBackStack()
        is ScoreVipPromoEffect.ContinueToPricing -> navigateToScoreWalletPricing(
            navController = navController,
            adId = effect.adId,
            fixKey = effect.fixKey,
            arm = effect.arm,
            serviceType = "premium_top",
            serviceName = "",
        )
    }
}

internal fun handlePaywallOptionsEffect(
    effect: PaywallOptionsEffect,
    navController: NavHostController,
) {
    when (effect) {
        PaywallOptionsEffect.Dismissed -> navController.popBackStack()
        is PaywallOptionsEffect.OptionSelected -> navigateToScoreWalletPricing(
            navController = navController,
            adId = effect.adId,
            fixKey = effect.fixKey,
            arm = effect.arm,
            serviceType = effect.serviceType,
            serviceName = effect.serviceName,
        )
    }
}

/**
 * The caller must have MyAds on the back stack, because getBackStackEntry throws otherwise and
 * nothing is stashed or navigated.
 */
internal fun navigateToScoreWalletPricing(
    navController: NavHostController,
    adId: Long,
    fixKey: String,
    arm: String?,
    serviceType: String,
    serviceName: String,
) {
    val myAdsBackStack = navController.getBackStackEntry(SellerCabinetRoute.MyAds)
    // The context is stashed before navigating, so WalletPricing's Dismiss, NavigateToWallet and
    // ShowSuccess for "listing_score" can clear or replay it.
    stashScorePendingContext(myAdsBackStack.savedStateHandle, adId, fixKey, arm)
    // Only the single scored ad is selected, for example adId 42 gives selectedAdIds [42].
    navController.navigate(
        SellerCabinetRoute.WalletPricing(
            serviceType = serviceType,
            serviceName = serviceName,
            selectedAdIds = listOf(adId),
            walletBalance = 0.0,
            walletBalanceFormatted = "",
            source = "listing_score",
        ),
    )
}
