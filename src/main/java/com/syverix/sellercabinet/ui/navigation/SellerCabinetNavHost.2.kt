package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.syverix.sellercabinet.domain.model.myads.ScoreRecommendation
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryItem
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryParams
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsParams
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixParams
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoParams
import kotlinx.serialization.json.Json

// Route arguments carry JSON payloads that are decoded into screen params here.
@Composable
private fun paywallOptionsDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    // Lists and maps travel in this route as JSON strings; toRoute restores the typed route, then
    // each string is decoded before the params are built.
    val route = entry.toRoute<SellerCabinetRoute.PaywallOptionsSheet>()
    // The default Json instance rejects unknown keys and malformed text by throwing, so the
    // encoder that fills optionsJson must emit exactly the WalletService shape.
    val params = PaywallOptionsParams(
        adId = route.adId,
        fixKey = route.fixKey,
        arm = route.arm,
        options = Json.decodeFromString<List<WalletService>>(route.optionsJson),
    )
    // Only the controller reaches this effect handler, so its effects can act only through the
    // controller.
    component.paywallOptionsPage(params) { effect ->
        paywallOptionsEffectHandler(controller, effect)
    }
}

@Composable
private fun packageApplyDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    navigator: SellerCabinetNavigator,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.PackageApply>()
    // This page receives the controller directly, while its effects go through a handler that also
    // holds the navigator.
    component.packageApplyPage(
        controller,
        route.packageId,
        route.successMessageTemplate,
    ) { effect -> packageApplyEffectHandler(controller, navigator, effect) }
}

@Composable
private fun walletApplyDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    navigator: SellerCabinetNavigator,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.WalletApply>()
    // serviceType and recommendationId are passed through unchanged, with no decoding.
    component.walletApplyPage(
        controller,
        route.serviceType,
        route.recommendationId,
    ) { effect -> walletApplyEffectHandler(controller, navigator, effect) }
}

@Composable
private fun listingScoreSummaryDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.ListingScoreSummary>()
    // Three separate payloads are decoded here; if any one of them fails to parse, the exception
    // propagates and the whole summary screen is not shown.
    val params = ListingScoreSummaryParams(
        items = Json.decodeFromString<List<ListingScoreSummaryItem>>(route.itemsJson),
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
        experimentArm = route.experimentArm,
        initialAdId = route.initialAdId,
        options = Json.decodeFromString<List<WalletService>>(route.paywallOptionsJson),
    )
    component.listingScoreSummaryPage(params) { effect -> listingScoreSummaryEffectHandler(controller, effect) }
}

@Composable
private fun scoreVipPromoDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.ScoreVipPromo>()
    val params = ScoreVipPromoParams(
        adId = route.adId,
        fixKey = route.fixKey,
        arm = route.arm,
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
    )
    component.scoreVipPromoPage(params) { effect -> scoreVipPromoEffectHandler(controller, effect) }
}

@Composable
private fun scorePriceFixDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.ScorePriceFix>()
    // recommendationJson holds a single ScoreRecommendation object, not a list, so it must be
    // encoded from one recommendation.
    val params = ScorePriceFixParams(
        adId = route.adId,
        recommendation = Json.decodeFromString<ScoreRecommendation>(route.recommendationJson),
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
        adImageUrl = route.adImageUrl,
    )
    component.scorePriceFixPage(params) { effect -> scorePriceFixEffectHandler(controller, effect) }
}

@Composable
private fun scoreDescriptionFixDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.ScoreDescriptionFix>()
    // Only adId and the decoded texts reach this screen; the same applies to the photos fix
    // screen.
    val params = ScoreDescriptionFixParams(
        adId = route.adId,
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
    )
    component.scoreDescriptionFixPage(params) { effect -> scoreDescriptionFixEffectHandler(controller, effect) }
}

@Composable
private fun scorePhotosFixDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.ScorePhotosFix>()
    val params = ScorePhotosFixParams(
        adId = route.adId,
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
    )
    component.scorePhotosFixPage(params) { effect -> scorePhotosFixEffectHandler(controller, effect) }
}
