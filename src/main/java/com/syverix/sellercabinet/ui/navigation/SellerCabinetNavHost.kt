package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.sellercabinet.ui.PlatformBackHandler
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheet
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetParams
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageTexts
import com.syverix.sellercabinet.ui.screen.dialogs.DeleteConfirmationDialog
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitExceededErrorTexts
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitOption
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededSheet
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingParams
import com.aldenex.viewmodel.provideUIState
import kotlinx.serialization.json.Json
import com.syverix.sellercabinet.domain.model.myads.ScoreRecommendation
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryItem
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryParams
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsParams
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixParams
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoParams
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersEffect
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEffect
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionEffect
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyEffect
import kotlinx.serialization.encodeToString
import androidx.compose.runtime.remember
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoEffect
import com.aldenex.viewmodel.setNullable
import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.navOptions
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetEvent
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitOptionType
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededEvent
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsEffect

@Composable
internal fun AnimatedContentScope.MoreFiltersDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    // toRoute rebuilds the typed route from the entry's arguments, so this destination must be
    // registered for SellerCabinetRoute.MoreFilters.
    val route = entry.toRoute<SellerCabinetRoute.MoreFilters>()
    component.moreFiltersPage(controller, route.paramsJson) { effect ->
        handleMoreFiltersEffect(controller, effect)
    }
}

@Composable
internal fun DeleteConfirmationDestination(
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.DeleteConfirmation>()
    // Decoding runs on every recomposition. Malformed JSON in the route throws a
    // SerializationException during composition, so textsJson must be written with the
    // DialogDeleteTexts serializer.
    val texts = Json.decodeFromString<DialogDeleteTexts>(route.textsJson)
    // Confirm and cancel share this sender so both report through the same result path. Dismiss
    // gets only the controller and no sender.
    val sendResult: (String) -> Unit = { result ->
        sendDeleteConfirmationResult(controller, result)
    }
    DeleteConfirmationDialog(
        route.count,
        texts,
        { confirmDelete(sendResult) },
        { dismissDeleteConfirmation(controller) },
        { cancelDelete(sendResult) },
    )
}

@Composable
internal fun PackageLimitExceededDestination(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.PackageLimitExceeded>()
    // Both decodes repeat on each recomposition and throw on malformed JSON, so the route's JSON
    // fields must match the LimitOption and LimitExceededErrorTexts serializers.
    val options = Json.decodeFromString<List<LimitOption>>(route.optionsJson)
    val errorTexts = Json.decodeFromString<LimitExceededErrorTexts>(route.errorTextsJson)
    val params = PackageLimitExceededParams(
        route.title,
        route.subtitle,
        options,
        route.packageId,
        route.adIds,
        route.availableSlots,
        errorTexts,
    )
    // The factory runs only when this back-stack entry holds no PackageLimitExceededViewModel yet.
    // Params built on later recompositions are ignored and the model keeps its first values.
    val model = viewModel<PackageLimitExceededViewModel> {
        createPackageLimitExceededViewModel(component, params, this)
    }
    val state by model.provideUIState().collectAsState()

    // One-off effects of the sheet are handled once for the lifetime of the destination.
    LaunchedEffect(Unit) {
        collectPackageLimitExceededEffects(model, navigator, controller)
    }

    PlatformBackHandler(state.isLoading) { onPackageLimitExceededBack() }
    PackageLimitExceededSheet(
        state,
        { type -> selectLimitOption(model, type) },
        { onPackageLimitExceededConfirm(model) },
        { onPackageLimitExceededDismiss(model) },
    )
}

@Composable
internal fun ApplyPackageDestination(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.ApplyPackage>()
    val texts = Json.decodeFromString<ApplyPackageTexts>(route.textsJson)
    val params = ApplyPackageSheetParams(
        route.packageId,
        route.adIds,
        route.count,
        route.packageName,
        route.duration,
        route.remainingSlots,
        texts,
    )
    // As with the limit sheet, params reach the model only on first creation for this entry.
    val model = viewModel<ApplyPackageSheetViewModel> {
        createApplyPackageSheetViewModel(component, params, this)
    }
    val state by model.provideUIState().collectAsState()

    // One-off effects of the sheet are handled once for the lifetime of the destination.
    LaunchedEffect(Unit) {
        collectApplyPackageEffects(model, navigator, controller)
    }

    PlatformBackHandler(state.isLoading) { onApplyPackageBack() }
    ApplyPackageSheet(
        state,
        model.texts,
        { onApplyPackageConfirm(model) },
        { onApplyPackageCancel(model) },
        { onApplyPackageDismiss(model) },
    )
}

@Composable
internal fun WalletPricingDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    navigator: SellerCabinetNavigator,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.WalletPricing>()
    val params = WalletPricingParams(
        route.serviceType,
        route.serviceName,
        route.selectedAdIds,
        route.walletBalance,
        route.walletBalanceFormatted,
        route.source,
        route.successMessageTemplate,
    )
    // The route goes to the effect handler as well, so effects can read the same arguments the
    // params came from.
    component.walletPricingPage(params) { effect ->
        handleWalletPricingEffect(controller, navigator, route, effect)
    }
}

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

// Registers the composable screens and dialogs of the seller cabinet graph.
@Composable
internal fun SellerCabinetNavHost(
    component: SellerCabinetUiComponent,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
    modifier: Modifier = Modifier,
) {
    // Destinations are keyed by route type rather than string paths. The graph opens at
    // SellerCabinetRoute.Preparation, and every destination below shares the same component,
    // controller and navigator instances.
    NavHost(
        navController = navController,
        startDestination = SellerCabinetRoute.Preparation,
        modifier = modifier,
    ) {
        // Inside composable, this is the AnimatedContentScope of the enter/exit transition, passed
        // on as scope so the screen can animate within it. The entry (it) is the NavBackStackEntry
        // for this route; it holds the route arguments and owns the lifecycle and ViewModel store
        // for that screen.
        composable<SellerCabinetRoute.MyAds> {
            myAds(
                component = component,
                navController = navController,
                navigator = navigator,
                scope = this,
                entry = it,
            )
        }

        composable<SellerCabinetRoute.MoreFilters> {
            moreFilters(
                component = component,
                navController = navController,
                scope = this,
                entry = it,
            )
        }

        composable<SellerCabinetRoute.SelectPromotion> {
            selectPromotion(component = component, navController = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.PackageApply> {
            packageApply(
                component = component,
                navController = navController,
                navigator = navigator,
                scope = this,
                entry = it,
            )
        }

        composable<SellerCabinetRoute.WalletApply> {
            walletApply(
                component = component,
                navController = navController,
                navigator = navigator,
                scope = this,
                entry = it,
            )
        }

        composable<SellerCabinetRoute.ListingScoreSummary> {
            listingScoreSummary(component = component, navController = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.ScoreVipPromo> {
            scoreVipPromo(component = component, navController = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.ScorePriceFix> {
            scorePriceFix(component = component, navController = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.ScoreDescriptionFix> {
            scoreDescriptionFix(component = component, navController = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.ScorePhotosFix> {
            scorePhotosFix(component = component, navController = navController, scope = this, entry = it)
        }

        // Dialog destinations get no AnimatedContentScope, so none of the sheet builders take a
        // scope. Default DialogProperties allow dismissal by back press or outside tap and use the
        // platform default width. Dismissing pops this entry, and the destination beneath stays on
        // the back stack.
        dialog<SellerCabinetRoute.StatusSheet>(
            dialogProperties = DialogProperties(),
        ) {
            statusSheet(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.PromotionFilterSheet>(
            dialogProperties = DialogProperties(),
        ) {
            promotionFilterSheet(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.CategorySheet>(
            dialogProperties = DialogProperties(),
        ) {
            categorySheet(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.SortSheet>(
            dialogProperties = DialogProperties(),
        ) {
            sortSheet(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.LocationSheet>(
            dialogProperties = DialogProperties(),
        ) {
            locationSheet(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.PhoneSheet>(
            dialogProperties = DialogProperties(),
        ) {
            phoneSheet(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.PriceRangeSheet>(
            dialogProperties = DialogProperties(),
        ) {
            priceRangeSheet(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.DeleteConfirmation>(
            dialogProperties = DialogProperties(),
        ) {
            // This is the only destination built without the component, so it can work only from
            // its route arguments and the back stack.
            deleteConfirmation(navController = navController, entry = it)
        }

        dialog<SellerCabinetRoute.PackageLimitExceeded>(
            dialogProperties = DialogProperties(),
        ) {
            // The navigator is passed only to the destinations that take it, alongside the
            // NavController used for moves inside this graph.
            packageLimitExceeded(
                component = component,
                navigator = navigator,
                navController = navController,
                entry = it,
            )
        }

        dialog<SellerCabinetRoute.ApplyPackage>(
            dialogProperties = DialogProperties(),
        ) {
            applyPackage(
                component = component,
                navigator = navigator,
                navController = navController,
                entry = it,
            )
        }

        dialog<SellerCabinetRoute.WalletPricing>(
            dialogProperties = DialogProperties(),
        ) {
            walletPricing(
                component = component,
                navController = navController,
                navigator = navigator,
                entry = it,
            )
        }

        dialog<SellerCabinetRoute.PaywallOptionsSheet>(
            dialogProperties = DialogProperties(),
        ) {
            paywallOptionsSheet(component = component, navController = navController, entry = it)
        }
    }
}

/**
 * Handles a [PackageApplyEffect] by navigating to the matching destination.
 */
fun handlePackageApplyEffect(
    effect: PackageApplyEffect,
    navController: androidx.navigation.NavHostController,
    navigator: com.syverix.sellercabinet.ui.SellerCabinetNavigator,
) {
    // Options and error texts are encoded to JSON strings to travel inside the route. textsJson is
    // already a string and is passed through unchanged.
    when (effect) {
        is PackageApplyEffect.NavigateBack         -> navController.popBackStack()
        is PackageApplyEffect.NavigateToAdDetails  -> navigator.openAdDetails(effect.adId)
        is PackageApplyEffect.ShowSortSheet -> {
            // Values are written to the entry being left, before navigating, so they stay on the
            // entry that sits below the sort sheet. The lists are copied into ArrayList so
            // SavedStateHandle can store them. With no current entry nothing is stored, but
            // navigation still happens.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("sortKeys",        ArrayList(effect.sortOptions.map { it.key }))
                set("sortLabels",      ArrayList(effect.sortOptions.map { it.label }))
                set("sortDefaults",    ArrayList(effect.sortOptions.map { it.isDefault }))
                set("selectedSortKey", effect.selectedSortKey)
                set("sortTitle",       effect.title)
            }
            // This must come after the writes above. Once navigate runs, currentBackStackEntry is
            // the sheet, and the values would land on it instead.
            navController.navigate(SellerCabinetRoute.SortSheet)
        }
        is PackageApplyEffect.ShowLimitExceeded -> navController.navigate(
            SellerCabinetRoute.PackageLimitExceeded(
                title            = effect.title,
                subtitle         = effect.subtitle,
                optionsJson      = Json.encodeToString(effect.options),
                packageId        = effect.packageId,
                adIds            = effect.adIds,
                availableSlots   = effect.availableSlots,
                errorTextsJson   = Json.encodeToString(effect.errorTexts),
            ),
        )
        is PackageApplyEffect.ShowApplyPackageSheet -> navController.navigate(
            SellerCabinetRoute.ApplyPackage(
                packageId      = effect.packageId,
                adIds          = effect.adIds,
                count          = effect.count,
                packageName    = effect.packageName,
                duration       = effect.duration,
                remainingSlots = effect.remainingSlots,
                textsJson      = effect.textsJson,
            ),
        )
    }
}

/**
 * Persists the pending score context in SavedStateHandle under both the active keys and the
 * `score_pending_*` keys, so it can later be replayed to the `score_pending_*` keys.
 */
fun SavedStateHandle.stashScorePendingContext(adId: Long, fixKey: String, arm: String?) {
    set("score_pending_active_fix_key", fixKey)
    set("score_pending_active_arm", arm)
    set("score_pending_active_ad_id", adId)
    set("score_pending_fix_key", fixKey)
    set("score_pending_arm", arm)
    set("score_pending_ad_id", adId)
}

/**
 * Leaves the score_pending_* keys untouched. Only the active copy is dropped.
 */
fun SavedStateHandle.clearScorePendingContext() {
    set("score_pending_active_ad_id", null)
    set("score_pending_active_fix_key", null)
    set("score_pending_active_arm", null)
}

fun SavedStateHandle.replayScorePendingContext(): Boolean {
    // Returns false with nothing changed if either the ad id or the fix key is missing. The arm
    // alone may be null.
    val adId = get<Long>("score_pending_active_ad_id") ?: return false
    val fixKey = get<String>("score_pending_active_fix_key") ?: return false
    set("score_pending_fix_key", fixKey)
    set("score_pending_arm", get<String>("score_pending_active_arm"))
    set("score_pending_ad_id", adId)
    // Only the active keys are cleared, so a second replay returns false until the context is
    // stashed again. The replayed score_pending_* values stay in place.
    clearScorePendingContext()
    return true
}

fun notifyMyAdsQuickFixSaved(navController: NavHostController, adId: Long, fixKey: String) {
    try {
        // getBackStackEntry throws IllegalArgumentException when MyAds is not on the back stack.
        // The catch below turns that into a no-op.
        val savedStateHandle = navController.getBackStackEntry(SellerCabinetRoute.MyAds).savedStateHandle
        savedStateHandle.set("score_quick_fix_saved_fix_key", fixKey)
        savedStateHandle.set("score_quick_fix_saved_ad_id", adId)
    } catch (e: IllegalArgumentException) {
        // MyAds is not on the back stack; nothing to notify.
    }
}

fun popToMyAdsAfterQuickFixSaved(navController: NavHostController, adId: Long, fixKey: String) {
    // Results are written into the MyAds entry before popping, so they are already in its handle
    // when it becomes current. If MyAds is absent, nothing is written.
    notifyMyAdsQuickFixSaved(navController, adId, fixKey)
    // Returns false when MyAds is not on the back stack. In that case this falls back to a single
    // pop, so the screen still closes.
    if (!navController.popBackStack(SellerCabinetRoute.MyAds, inclusive = false)) {
        navController.popBackStack()
    }
}

// ── Animation spec ────────────────────────────────────────────────────────────
// Every transition slides horizontally and fades at the same time.

private fun forwardEnterOffset(fullWidth: Int)  = fullWidth / 4
/**
 * A quarter of the width, truncated by integer division. For fullWidth = 1080 the offsets are ±270
 * px. Forward moves enter from the right and exit to the left. Back moves use the mirrored signs.
 */
private fun forwardExitOffset(fullWidth: Int)   = -fullWidth / 4
private fun backEnterOffset(fullWidth: Int)     = -fullWidth / 4
private fun backExitOffset(fullWidth: Int)      = fullWidth / 4

/**
 * The scope parameter lets this function reference stand in for NavHost's transition lambda, whose
 * receiver is the transition scope.
 */
private fun enterForward(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    slideInHorizontally(
        initialOffsetX = { fullWidth -> forwardEnterOffset(fullWidth) },
    ) + fadeIn()

private fun exitForward(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    slideOutHorizontally(
        targetOffsetX = { fullWidth -> forwardExitOffset(fullWidth) },
    ) + fadeOut()

private fun enterBack(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    slideInHorizontally(
        initialOffsetX = { fullWidth -> backEnterOffset(fullWidth) },
    ) + fadeIn()

private fun exitBack(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    slideOutHorizontally(
        targetOffsetX = { fullWidth -> backExitOffset(fullWidth) },
    ) + fadeOut()

// ── Destination helpers ───────────────────────────────────────────────────────

@Composable
private fun myAdsDestination(
    component: SellerCabinetUiComponent,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    component.myAdsPage(
        navController,
        navigator,
        { effect -> myAdsEffectHandler(navController, navigator, effect) },
    )
}

private fun myAdsEffectHandler(
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
    effect: MyAdsEffect,
) {
    handleMyAdsEffect(effect, navController, navigator)
}

private fun moreFiltersEffectHandler(
    navController: NavHostController,
    effect: MoreFiltersEffect,
) {
    handleMoreFiltersEffect(effect, navController)
}

@Composable
private fun selectPromotionDestination(
    component: SellerCabinetUiComponent,
    navController: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    component.selectPromotionPage(
        navController,
        { effect -> selectPromotionEffectHandler(navController, effect) },
    )
}

private fun selectPromotionEffectHandler(
    navController: NavHostController,
    effect: SelectPromotionEffect,
) {
    handleSelectPromotionEffect(effect, navController)
}

private fun packageApplyEffectHandler(
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
    effect: PackageApplyEffect,
) {
    handlePackageApplyEffect(effect, navController, navigator)
}

private fun walletApplyEffectHandler(
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
    effect: WalletApplyEffect,
) {
    handleWalletApplyEffect(effect, navController, navigator)
}

private fun NavHostController.listingScoreSummaryAction(effect: ListingScoreSummaryEffect) {
    handleListingScoreSummaryEffect(effect, this)
}

private fun NavHostController.scoreVipPromoAction(effect: ScoreVipPromoEffect) {
    handleScoreVipPromoEffect(effect, this)
}

/**
 * NavigateBack only pops this screen. Saved hands off to popToMyAdsAfterQuickFixSaved with the ad
 * id and "price", the tag for the field that was fixed.
 */
private fun NavHostController.scorePriceFixAction(effect: ScorePriceFixEffect) {
    when (effect) {
        is ScorePriceFixEffect.NavigateBack -> popBackStack()
        is ScorePriceFixEffect.Saved -> popToMyAdsAfterQuickFixSaved(this, effect.adId, "price")
    }
}

/**
 * Same contract as the price fix, but tagged "description".
 */
private fun NavHostController.scoreDescriptionFixAction(effect: ScoreDescriptionFixEffect) {
    when (effect) {
        is ScoreDescriptionFixEffect.NavigateBack -> popBackStack()
        is ScoreDescriptionFixEffect.Saved -> popToMyAdsAfterQuickFixSaved(this, effect.adId, "description")
    }
}

/**
 * Same contract as the price fix, but tagged "photos".
 */
private fun NavHostController.scorePhotosFixAction(effect: ScorePhotosFixEffect) {
    when (effect) {
        is ScorePhotosFixEffect.NavigateBack -> popBackStack()
        is ScorePhotosFixEffect.Saved -> popToMyAdsAfterQuickFixSaved(this, effect.adId, "photos")
    }
}

// Sheet arguments come from the previous entry's SavedStateHandle; the chosen result is written back there.
@Composable
private fun statusSheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    // This is null when no entry sits below the sheet. Every read below is then null, and nothing
    // is shown.
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("statusKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("statusLabels")
    val selected = prev?.get<String>("selectedStatusKey")
    val title = prev?.get<String>("statusTitle")
    // A missing reset text becomes an empty string instead of stopping the sheet from showing.
    val resetText = prev?.get<String>("singleSelectResetText") ?: ""

    // Without keys, labels and title, the sheet renders nothing and never writes a result.
    if (keys != null && labels != null && title != null) {
        // Labels pair with keys by index. Keys [a, b, c] with labels [A, B] give c an empty label,
        // and extra labels are dropped. The result callback takes String?, so a null key is
        // written back too. Both callbacks are remembered per prev or navController, so
        // recomposition reuses them.
        component.statusSheetPage(
            keys.mapIndexed { idx, key -> FilterOption(key, labels.getOrElse(idx) { "" }) },
            selected,
            title,
            resetText,
            remember<(String?) -> Unit>(prev) { { key -> prev?.setNullable("statusResult", key) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

@Composable
private fun promotionSheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("promotionKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("promotionLabels")
    @Suppress("UNCHECKED_CAST")
    val selected = prev?.get<ArrayList<String>>("selectedPromotionKeys")
    val title = prev?.get<String>("promotionTitle")
    val applyText = prev?.get<String>("multiSelectApplyText") ?: ""
    val resetText = prev?.get<String>("multiSelectResetText") ?: ""

    if (keys != null && labels != null && title != null) {
        // A missing selected list means no option starts selected. The result is written as an
        // ArrayList, the same type these lists are read as.
        component.promotionSheetPage(
            keys.mapIndexed { idx, key -> FilterOption(key, labels.getOrElse(idx) { "" }) },
            selected ?: emptyList(),
            title,
            applyText,
            resetText,
            remember<(List<String>) -> Unit>(prev) { { keys -> prev?.set("promotionResult", ArrayList(keys)) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

@Composable
private fun categorySheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("categoryKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("categoryLabels")
    @Suppress("UNCHECKED_CAST")
    val selected = prev?.get<ArrayList<String>>("selectedCategoryKeys")
    val title = prev?.get<String>("categoryTitle")
    val applyText = prev?.get<String>("multiSelectApplyText") ?: ""
    val resetText = prev?.get<String>("multiSelectResetText") ?: ""

    if (keys != null && labels != null && title != null) {
        // Same pairing and result rules as the promotion sheet, written under "categoryResult".
        component.categorySheetPage(
            keys.mapIndexed { idx, key -> FilterOption(key, labels.getOrElse(idx) { "" }) },
            selected ?: emptyList(),
            title,
            applyText,
            resetText,
            remember<(List<String>) -> Unit>(prev) { { keys -> prev?.set("categoryResult", ArrayList(keys)) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

@Composable
private fun sortSheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("sortKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("sortLabels")
    // Defaults are optional. A missing list, or one shorter than keys, marks the option as not
    // default.
    @Suppress("UNCHECKED_CAST")
    val defaults = prev?.get<ArrayList<Boolean>>("sortDefaults")
    val selected = prev?.get<String>("selectedSortKey")
    val title = prev?.get<String>("sortTitle")

    if (keys != null && labels != null && title != null) {
        // Unlike the status sheet, the sort callback only accepts a non-null key.
        component.sortSheetPage(
            keys.mapIndexed { idx, key ->
                SortOption(
                    key,
                    labels.getOrElse(idx) { "" },
                    defaults?.getOrElse(idx) { false } ?: false,
                )
            },
            selected,
            title,
            remember<(String) -> Unit>(prev) { { key -> prev?.set("sortResult", key) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

@Suppress("UNCHECKED_CAST")
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun SellerCabinetNavHost(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    bottomNavRequest: Int,
    modifier: Modifier = Modifier,
) {
    val navController = androidx.navigation.compose.rememberNavController()

    // Requests are collected only while the host is in composition. A new navigator instance
    // restarts the collection.
    LaunchedEffect(navigator) {
        navigator.requests.collect { request ->
            when (request) {
                is SellerCabinetNavigator.Request.Navigate -> {
                    // Navigate pushes the route as it is, with no check for duplicates.
                    navController.navigate(request.route)
                }
                is SellerCabinetNavigator.Request.Pop -> {
                    navController.popBackStack()
                }
                is SellerCabinetNavigator.Request.ToTab -> {
                    navController.navigate(SellerCabinetRoute.Tab(request.tab.name)) {
                        // popUpTo Tab inclusive removes the existing Tab entry and everything
                        // above it before pushing the new one. This keeps at most one Tab entry on
                        // the back stack, so switching tabs replaces the tab instead of stacking
                        // it.
                        popUpTo<SellerCabinetRoute.Tab> { inclusive = true }
                    }
                }
                is SellerCabinetNavigator.Request.OpenWalletPricing -> {
                    // This only checks the top destination. A second request while pricing is on
                    // top is dropped. A WalletPricing entry lower in the stack does not stop a new
                    // one from being pushed.
                    if (navController.currentDestination?.hasRoute<SellerCabinetRoute.WalletPricing>() != true) {
                        navController.navigate(SellerCabinetRoute.WalletPricing(source = request.source))
                    }
                }
                is SellerCabinetNavigator.Request.OpenPaywallOptions -> {
                    // The JSON travels as a string route argument.
                    navController.navigate(SellerCabinetRoute.PaywallOptions(request.rawJson))
                }
            }
        }
    }

    // This value is taken from the current destination when this composition runs. The
    // bottomNavRequest effect below keeps the value from the composition that launched it, because
    // it restarts only when bottomNavRequest changes.
    val shouldDisableNavigation = shouldDisableBottomNavigation(navController.currentDestination)

    // The effect captures the settings instance it started with, so onDispose clears that same
    // instance. This happens when the host leaves composition or when component.settings changes.
    DisposableEffect(component.settings) {
        val component = component
        val settings = component.settings
        onDispose { settings.clearLastVisitedCategoryParams() }
    }

    // This runs only when bottomNavRequest changes, so sending the same number twice does nothing.
    // Zero and negative values are ignored. The target tab comes from component.locationTab, not
    // from the request value.
    LaunchedEffect(bottomNavRequest) {
        if (bottomNavRequest > 0 && !shouldDisableNavigation) {
            val currentTab = component.locationTab.tab

            // Если мы уже на вкладке Tab, то мы остаемся в ней
            if (navController.currentDestination?.hasRoute<SellerCabinetRoute.Tab>() == true) {
                // Просто переходим на выбранную вкладку, если она отличается от текущей
                val currentTabRoute = navController.currentBackStackEntry?.toRoute<SellerCabinetRoute.Tab>()
                // When the tab names already match, nothing is navigated, so the current tab is
                // not rebuilt.
                if (currentTabRoute?.tabName != currentTab.name) {
                    navController.navigate(SellerCabinetRoute.Tab(tabName = currentTab.name)) {
                        popUpTo<SellerCabinetRoute.Tab> { inclusive = true }
                    }
                }
            } else {
                // Если мы не на вкладке, то переходим на вкладку
                navController.navigate(SellerCabinetRoute.Tab(tabName = currentTab.name)) {
                    popUpTo<SellerCabinetRoute.Tab> { inclusive = true }
                }
            }
        }
    }

    Box(modifier = modifier.fillMaxSize()) {

        // The start destination is given by class, so the first Tab entry is built from the
        // route's default arguments. Every transition here lasts 220 ms and slides by a quarter of
        // the width, for example 270 px on a 1080 px wide screen. Forward moves come in from the
        // right and leave to the left, and pops mirror that.
        NavHost(navController = navController, startDestination = SellerCabinetRoute.Tab::class, modifier = Modifier.fillMaxSize()) {
            // screens
            composable<SellerCabinetRoute.Tab>(
                enterTransition = {
                    fadeIn(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                    slideInHorizontally(initialOffsetX = { it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                exitTransition = {
                    fadeOut(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                    slideOutHorizontally(targetOffsetX = { -it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                popEnterTransition = {
                    fadeIn(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                    slideInHorizontally(initialOffsetX = { -it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                popExitTransition = {
                    fadeOut(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                    slideOutHorizontally(targetOffsetX = { it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                }
            ) { backStackEntry ->
                val routeInfo = backStackEntry.toRoute<SellerCabinetRoute.Tab>()
                val tab = routeInfo.toSellerCabinetTabWithParams(navController)

                MyProgressScreen(tab, modifier)
            }

            dialog<SellerCabinetRoute.Welcome> {
                // The view model is scoped to the parent Tab entry and built with the same factory
                // as there. That gives this dialog the same instance and state as the root screen
                // instead of a new one for each dialog.
                val backStackEntry = it.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                val viewModel = viewModel<SellerCabinetRootHostContainerViewModel>(
                    viewModelStoreOwner = backStackEntry,
                    factory = component.rootHostContainerViewModelFactory,
                )
                // viewModel.title is filled into the welcome string as its format argument.
                val text = stringResource(
                    id = Resource.string.seller_cabinet_seller_cabinet_welcome_bottom_sheet_text,
                    viewModel.title
                )
                WelcomeBottomSheet(text, navController::popBackStack)
            }

            dialog<SellerCabinetRoute.Delay> {
                DelayBottomSheet()
            }

            dialog<SellerCabinetRoute.Error> { entry ->
                val route = entry.toRoute<SellerCabinetRoute.Error>()
                val title = route.title
                val text = route.text
                val retry = route.isRetryEnabled
                val triggerCategory = route.triggerCategory
                val traceId = route.traceId

                val rootEntry =
                    entry.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                val viewModel = viewModel<SellerCabinetRootHostContainerViewModel>(
                    viewModelStoreOwner = rootEntry,
                    factory = component.rootHostContainerViewModelFactory,
                )
                // Debug data is passed only while the root state holds an error. Otherwise the
                // argument is null.
                BottomSheetDialogDestination(
                    getRootScreenError(viewModel.state)?.debugData
                ) {
                    // The trigger category and a Manual refresh are put on the Tab entry's handle.
                    // That entry stays on the back stack below the dialog, so the Tab screen sees
                    // both values once the dialog is popped.
                    ErrorBottomSheet(
                        title = title,
                        text = text,
                        description = traceId,
                        visibleTryAgain = retry,
                        onTryAgainClick = {
                            val parentEntry = entry.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                            val parentSavedStateHandle = parentEntry.savedStateHandle
                            parentSavedStateHandle[TriggerCategoryKey] = triggerCategory
                            parentSavedStateHandle[RefreshingStateKey] = IsRefreshing.Manual
                            navController.popBackStack()
                        }
                    )
                }
            }

            dialog<SellerCabinetRoute.Retry> {
                val rootEntry =
                    it.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                val viewModel = viewModel<SellerCabinetRootHostContainerViewModel>(
                    viewModelStoreOwner = rootEntry,
                    factory = component.rootHostContainerViewModelFactory,
                )
                BottomSheetDialogDestination(
                    getRootScreenError(viewModel.state)?.debugData
                ) {
                    // Retry requests only a Manual refresh on the Tab entry and sets no trigger
                    // category, unlike the Error dialog.
                    RetryBottomSheet {
                        navController.popBackStack()
                        val parentEntry = it.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                        val parentSavedStateHandle = parentEntry.savedStateHandle
                        parentSavedStateHandle[RefreshingStateKey] = IsRefreshing.Manual
                    }
                }
            }

            dialog<SellerCabinetRoute.ProfileRetry> {
                val text = it.toRoute<SellerCabinetRoute.ProfileRetry>().text
                RetryBottomSheet(text) {
                    navController.popBackStack()
                    val parentEntry = it.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                    val parentSavedStateHandle = parentEntry.savedStateHandle
                    // The refresh here is keyed by tab, so only the Personal tab is asked to
                    // reload.
                    parentSavedStateHandle[ManualRefresh] = SellerCabinetTab.Personal
                }
            }

            dialog<SellerCabinetRoute.ProfileError> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.ProfileError>()
                val title = route.title
                val text = route.text
                // "Try again" here only closes the sheet. No refresh key is written.
                ErrorBottomSheet(
                    title = title,
                    text = text,
                    onTryAgainClick = {
                        navController.popBackStack()
                    }
                )
            }

            composable<SellerCabinetRoute.PaywallPayload> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.PaywallPayload>()
                val email = route.email
                PaywallPayloadPage(email)
            }

            dialog<SellerCabinetRoute.ProfileDelay> {
                DelayBottomSheet()
            }


            composable<SellerCabinetRoute.WalletPayload> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.WalletPayload>()
                val goal = route.goal
                val source = route.source
                // valueOf throws IllegalArgumentException for a string that is not a
                // WalletPricingGoal constant name, so goal must be written from such a name.
                val goalLabel =
                    com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingGoal.valueOf(
                        goal,
                    ).name
                WalletPayloadPage(goalLabel = goalLabel, source = source)
            }

            composable<SellerCabinetRoute.WalletPricing> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.WalletPricing>()
                val page = component.walletPricingPage
                // rememberSaveable keeps a pending login request across recreation of this entry.
                // The page sets it with the second callback and clears it with the fourth after
                // handling it.
                var triggerLogin by rememberSaveable { mutableStateOf(false) }
                page(
                    { effect: WalletPricingEffect ->
                        handleWalletPricingEffect(
                            effect = effect,
                            navController = navController,
                            navigator = navigator,
                            source = route.source,
                        )
                    },
                    { triggerLogin = true },
                    triggerLogin,
                    { triggerLogin = false },
                )
            }

            composable<SellerCabinetRoute.WalletPricingRetry> { backStackEntry ->
                val phone = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingRetry>().phone
                val email = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingRetry>().email
                val goal = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingRetry>().goal
                val source = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingRetry>().source
                // The retry page is popped first, so Back from WalletPayload returns below it and
                // not to the retry page.
                RetryPage(
                    phone = phone,
                    email = email,
                    onConfirm = {
                        navController.popBackStack()
                        navController.navigate(
                            SellerCabinetRoute.WalletPayload(goal = goal, source = source),
                        )
                    }
                )
            }

            dialog<SellerCabinetRoute.WalletPricingError> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingError>()
                val title = route.title
                val text = route.text
                val goal = route.goal
                val source = route.source

                ErrorBottomSheet(
                    title = title,
                    text = text,

                    onTryAgainClick = {
                        navController.popBackStack()
                        navController.navigate(
                            SellerCabinetRoute.WalletPricing(goal = goal, source = source),
                            navOptions = navOptions {
                                // Dropping every WalletPricing entry and everything above it
                                // leaves a single pricing screen, rebuilt with this goal and
                                // source.
                                popUpTo<SellerCabinetRoute.WalletPricing> {
                                    inclusive = true
                                }
                            }
                        )
                    }
                )
            }

            dialog<SellerCabinetRoute.PaywallOptions> { backStackEntry ->
                val rawJson = backStackEntry.toRoute<SellerCabinetRoute.PaywallOptions>().rawJson
                // The page is built with the raw JSON and a callback that pops this dialog when it
                // closes itself.
                val paywallPage = component.paywallOptionsPage(rawJson, navController::popBackStack)
                paywallPage(
                    { effect: PaywallOptionsEffect ->
                        handlePaywallOptionsEffect(effect, navController)
                    }
                )
            }
            composable<SellerCabinetRoute.PromotionServices> { backStackEntry ->
                val promotionServicesPage = component.promotionServicesPage
                promotionServicesPage(::navigate)
            }

            dialog<SellerCabinetRoute.WalletGoals> { backStackEntry ->
                BottomSheetDialogDestination {
                    val promotionSheetPage = component.promotionSheetPage
                    promotionSheetPage(navController::popBackStack, ::navigate)
                }

                handleBottomSheetVisibility(navController,15f)
                handleBottomSheetDismiss(navController, "bottom_sheet_3")
            }

            // Выбор каталога (bottom-sheet).
            dialog<SellerCabinetRoute.CategorySelectionSheet>(
                exitTransition = {
                    ExitTransition.None
                },
                popExitTransition = {
                    ExitTransition.None
                },

            ) { back ->
                val categorySelectionSheetPage = component.categorySelectionSheetPage
                // The params are read once per entry, and later writes to the handle are not
                // picked up. When nothing was saved, default CategorySelectionParams are used.
                val categorySelectionParams = remember {
                    back.savedStateHandle.get<Parcelable>(CategorySelectionParamsKey)
                        ?: CategorySelectionParams()
                }
                BottomSheetDialogDestination {
                    categorySelectionSheetPage(
                        { result ->
                            navController.applyCategorySelectionResult(back, result)
                        },
                        categorySelectionParams,
                    )
                }
                handleBottomSheetVisibility(navController, 50f)
                // A dismiss applies the result the same way an explicit choice does and then pops,
                // so closing the sheet keeps the choice.
                handleBottomSheetDismiss(navController, { result ->
                    navController.applyCategorySelectionResult(back, result)
                    navController.popBackStack()
                })
            }

            // Экран выбора платной услуги списка. Владелец — itemId выбранного объявления.
            dialog<SellerCabinetRoute.PaidServiceSelect>(
                exitTransition = { ExitTransition.None },
                popExitTransition = { ExitTransition.None },
            ) { back ->
                val itemId = back.toRoute<SellerCabinetRoute.PaidServiceSelect>().itemId
                val paidServiceSelectPage = component.paidServiceSelectPage
                BottomSheetDialogDestination {
                    paidServiceSelectPage(itemId, navController::popBackStack)
                }
            }

            // Экран «не хватило слотов».
            dialog<SellerCabinetRoute.PackageLimitExceeded> { back ->
                val packageLimitExceededPage = component.packageLimitExceededPage
                val route = back.toRoute<SellerCabinetRoute.PackageLimitExceeded>()
                val params = PackageLimitExceededParams(
                    advertId = route.advertId,
                    selectedOption = route.selectedOption,
                )

                // The view model is scoped to this dialog entry. The factory lambda runs only when
                // the entry has no instance yet, and params come from the route, so they are the
                // same on every recomposition.
                val viewModel = viewModel<PackageLimitExceededViewModel>(
                    viewModelStoreOwner = back,
                ) {
                    component.packageLimitExceededViewModelFactory(params)
                }
                // The first callback does nothing. Selecting, retrying and dismissing all go
                // through the view model as events.
                packageLimitExceededPage(
                    {},
                    { type: LimitOptionType ->
                        viewModel.onEvent(PackageLimitExceededEvent.SelectOption(type))
                    },
                    { viewModel.onEvent(PackageLimitExceededEvent.Retry) },
                    { viewModel.onEvent(PackageLimitExceededEvent.Dismiss) },
                )
            }

            // Применение пакета услуги к объявлению.
            dialog<SellerCabinetRoute.ApplyPackageSheet> { back ->
                val applyPackageSheetPage = component.applyPackageSheetPage
                val route = back.toRoute<SellerCabinetRoute.ApplyPackageSheet>()
                val params = ApplyPackageSheetParams(
                    advertId = route.advertId,
                    packageType = route.packageType,
                )
                // Same scoping as above: one ApplyPackageSheetViewModel per dialog entry, built
                // from its route arguments.
                val viewModel = viewModel<ApplyPackageSheetViewModel>(
                    viewModelStoreOwner = back,
                ) {
                    component.applyPackageSheetViewModelFactory(params)
                }
                // The first callback does nothing, and both dismiss paths send the same Dismiss
                // event.
                applyPackageSheetPage(
                    {},
                    { viewModel.onEvent(ApplyPackageSheetEvent.Apply) },
                    { viewModel.onEvent(ApplyPackageSheetEvent.Dismiss) },
                    { viewModel.onEvent(ApplyPackageSheetEvent.Dismiss) },
                )
            }

            // Шторка с multiple-select +  кнопками "сбросить|Готово"
            dialog<SellerCabinetRoute.LocationSheet> { backStackEntry ->
                val prevEntry = navController.previousBackStackEntry
                val savedStateHandle = prevEntry?.savedStateHandle

                val keys = savedStateHandle?.get<ArrayList<String>>("locationKeys")
                val labels = savedStateHandle?.get<ArrayList<String>>("locationLabels")
                val selectedKeys =
                    savedStateHandle?.get<ArrayList<String>>("selectedLocationKeys")
                val title = savedStateHandle?.get<String>("locationTitle")
                val applyText =
                    savedStateHandle?.get<String>("multiSelectApplyText") ?: ""
                val resetText =
                    savedStateHandle?.get<String>("multiSelectResetText") ?: ""

                // Keys, labels and title must be in the previous entry's handle before this sheet
                // is opened. If any is missing, the sheet draws nothing. Labels are matched to
                // keys by index, and a key with no label gets "". For example, keys [a, b, c] with
                // labels [A, B] give c an empty value.
                if (keys != null && labels != null && title != null) {
                    val options = keys.mapIndexed { index, key ->
                        FilterOption(key = key, value = labels.getOrElse(index) { "" })
                    }
                    val locationSheetPage = component.locationSheetPage
                    // savedStateHandle cannot be null inside this branch, because keys is non-null
                    // only when the handle was found. The selection goes back to the caller as an
                    // ArrayList under "locationResult".
                    locationSheetPage(
                        options,
                        selectedKeys.orEmpty(),
                        title,
                        applyText,
                        resetText,
                        { keys: List<String> ->
                            savedStateHandle!!["locationResult"] = ArrayList(keys)
                        },
                        navController::popBackStack
                    )
                }
            }
            dialog<SellerCabinetRoute.PhoneSheet> { backStackEntry ->
                val prevEntry = navController.previousBackStackEntry
                val savedStateHandle = prevEntry?.savedStateHandle

                val phones = savedStateHandle?.get<ArrayList<String>>("phoneList")
                val selectedPhone = savedStateHandle?.get<String>("selectedPhone")
                val title = savedStateHandle?.get<String>("phoneTitle")
                val resetText = savedStateHandle?.get<String>("singleSelectResetText") ?: ""
                // Same contract as the location sheet: the phone list and title are required, and
                // the choice is written back under "phoneResult" on the caller's entry. A null
                // phone is passed through as well.
                if (phones != null && title != null) {
                    val phoneSheetPage = component.phoneSheetPage
                    phoneSheetPage(
                        phones,
                        selectedPhone,
                        title,
                        resetText,
                        { phone: String? ->
                            savedStateHandle!!.setNullable("phoneResult", phone)
                        },
                        navController::popBackStack
                    )
                }
            }

            dialog<SellerCabinetRoute.PriceRangeSheet> { backStackEntry ->
                val prevEntry = navController.previousBackStackEntry
                val savedStateHandle = prevEntry?.savedStateHandle

                val fromValue = savedStateHandle?.get<String>("priceFromValue")
                val toValue = savedStateHandle?.get<String>("priceToValue")
                val title = savedStateHandle?.get<String>("priceTitle")
                val currencySymbol = savedStateHandle?.get<String>("priceCurrencySymbol").orEmpty()
                val placeholderFrom = savedStateHandle?.get<String>("priceFromPlaceholder").orEmpty()
                val placeholderTo = savedStateHandle?.get<String>("priceToPlaceholder").orEmpty()
                val resetText = savedStateHandle?.get<String>("priceResetText").orEmpty()
                val applyText = savedStateHandle?.get<String>("priceApplyText").orEmpty()

                // Only the title is required here. fromValue and toValue may stay null, and every
                // other text falls back to "".
                if (title != null) {
                    val params = PriceRangeSheetParams(
                        fromValue = fromValue,
                        toValue = toValue,
                        title = title,
                        currencySymbol = currencySymbol,
                        placeholderFrom = placeholderFrom,
                        placeholderTo = placeholderTo,
                        resetText = resetText,
                        applyText = applyText,
                    )
                    val priceRangeSheetPage = component.priceRangeSheetPage
                    priceRangeSheetPage(
                        params,
                        { from: String, to: String ->
                            savedStateHandle?.set("priceFromResult", from)
                            savedStateHandle?.set("priceToResult", to)
                        },
                        navController::popBackStack
                    )
                }
            }

            // универсальный диалог подтверждения скрытия/удаления без причины
            dialog<SellerCabinetRoute.DeleteDialog> { backStackEntry ->
                val deleteDismissResult: (String) -> Unit = { reason ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("deleteDismissReason", reason)
                    navController.popBackStack()
                }

                // Each result is written to previousBackStackEntry before popBackStack. After the
                // pop, previousBackStackEntry would point one entry lower than the caller, so the
                // result would miss it. Cancel and backdrop set "deleteDismissReason" to "cancel"
                // or "backdrop". Confirm sets only "deleteConfirmed" = true.
                DeleteAdvertDialogContent(
                    onCancel = {
                        deleteDismissResult("cancel")
                    },
                    onAction = {
                        // сигналим вызвавшей стороне "удаляем"
                        navController.previousBackStackEntry?.savedStateHandle?.set("deleteConfirmed", true)
                        navController.popBackStack()
                    }
                )

                handleBottomSheetVisibility(navController, 15f)
                deleteDialogHandleDismiss(navController) {
                    deleteDismissResult("backdrop")
                }
            }

            // Filters uses the same 220 ms quarter-width transitions as Tab, so moving between
            // them reads as one horizontal flow.
            composable<SellerCabinetRoute.Filters>(
                enterTransition = {
                    fadeIn(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                        slideInHorizontally(initialOffsetX = { it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                exitTransition = {
                    fadeOut(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                        slideOutHorizontally(targetOffsetX = { -it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                popEnterTransition = {
                    fadeIn(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                        slideInHorizontally(initialOffsetX = { -it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                popExitTransition = {
                    fadeOut(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                        slideOutHorizontally(targetOffsetX = { it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                }
            ) { backStackEntry ->
                val filtersPage = component.filtersPage
                filtersPage(::navigate, navController::popBackStack, false)
            }


            dialog<SellerCabinetRoute.Logout> {
                // The backdrop and the in-dialog dismiss pass different reason strings, "backdrop"
                // and "dialog", so the caller can tell them apart.
                BottomSheetDialogDestination(
                    { deleteDialogDismissResult("backdrop", navController) },
                ) {
                    val logoutDialogContent = component.logoutDialogContent
                    logoutDialogContent(
                        { deleteDialogDismissResult("dialog", navController) },
                        navController::popBackStack,
                    )
                }
                handleBottomSheetVisibility(navController)
                handleBottomSheetDismiss(navController, "logoutDismissReason")
            }

            // rootHost adds further destinations to this same graph, so route classes must not be
            // registered twice across both.
            rootHost(
                component = component,
                navController = navController,
            )
        }
    }

}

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
