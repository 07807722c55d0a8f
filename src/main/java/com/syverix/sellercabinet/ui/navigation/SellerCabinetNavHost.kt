/*
 * Builds the seller cabinet navigation graph and turns the screens' one-off effects into
 * navigation calls. Most destination functions read their typed route, decode any JSON-string
 * arguments with kotlinx Json into screen params, and give the component a callback that feeds
 * effects to a handle*Effect function. Data moves between entries in two ways: typed route
 * arguments going forward, and SavedStateHandle keys that the opening entry writes before it
 * navigates. A sheet reads those keys from the entry below it and writes its result back to the
 * same handle. The MyAds entry's handle also holds the score pending context, which is stashed
 * before wallet pricing and later cleared or replayed depending on how pricing ends.
 */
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

/**
 * Reads the MoreFilters route from the back stack entry and passes its paramsJson string to the
 * component unchanged. Every effect the page emits goes to handleMoreFiltersEffect with the same
 * controller.
 */
@Composable
internal fun AnimatedContentScope.MoreFiltersDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.MoreFilters>()
    component.moreFiltersPage(controller, route.paramsJson) { effect ->
        handleMoreFiltersEffect(effect, controller)
    }
}

/**
 * Shows the delete dialog for the DeleteConfirmation route. The texts arrive as a JSON string and
 * are decoded during composition, so a malformed textsJson throws kotlinx's SerializationException
 * before the dialog is built. The three callbacks report "cancel", "confirm" and "backdrop"
 * through sendDeleteConfirmationResult.
 */
@Composable
internal fun DeleteConfirmationDestination(
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.DeleteConfirmation>()
    val texts = Json.decodeFromString<DialogDeleteTexts>(route.textsJson)
    val sendResult: (String) -> Unit = { result ->
        sendDeleteConfirmationResult(controller, result)
    }
    DeleteConfirmationDialog(
        route.count,
        texts,
        { sendResult("cancel") },
        { sendResult("confirm") },
        { sendDeleteConfirmationResult(controller, "backdrop") },
    )
}

/**
 * Writes the dialog's outcome to the entry below it and closes the dialog: "confirm" sets
 * deleteConfirmed, any other result is the dismiss reason.
 */
private fun sendDeleteConfirmationResult(controller: NavHostController, result: String) {
    // The handle is read before popBackStack because after the pop the previous entry is a
    // different one, so doing these steps in the other order would send the result elsewhere. With
    // no entry below, both writes are skipped and only the pop happens. For example, a confirm tap
    // leaves deleteConfirmed=true on the screen under the dialog, and a tap outside leaves
    // deleteDismissReason="backdrop".
    val handle = controller.previousBackStackEntry?.savedStateHandle
    if (result == "confirm") handle?.set("deleteConfirmed", true) else handle?.set("deleteDismissReason", result)
    controller.popBackStack()
}

/**
 * Hosts the limit-exceeded sheet. Options and error texts are decoded from the JSON strings that
 * handlePackageApplyEffect encodes, then bundled with the plain route fields into params for a
 * ViewModel whose state drives the sheet. User actions become PackageLimitExceededEvent values
 * sent to model.onEvent.
 */
@Composable
internal fun PackageLimitExceededDestination(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.PackageLimitExceeded>()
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
    // The factory lambda runs only when this back stack entry has no PackageLimitExceededViewModel
    // yet. Params rebuilt on later recompositions therefore never reach an existing model, and the
    // model lives as long as the entry.
    val model = viewModel<PackageLimitExceededViewModel> {
        component.packageLimitExceededViewModelFactory(params)
    }
    // State is collected as Compose state, so each new emission recomposes the back handler and
    // the sheet with the latest values.
    val state by model.provideUIState().collectAsState()

    // One-off effects of the sheet are handled once for the lifetime of the destination.
    LaunchedEffect(Unit) {
        model.observePackageLimitExceededEffects(navigator, controller)
    }

    // The handler gets the current state.isLoading flag with an empty action, and the call is
    // repeated on every recomposition, so the flag it sees follows the loading state.
    PlatformBackHandler(state.isLoading) {}
    // The first callback carries the chosen LimitOptionType into SelectOption. Retry and dismiss
    // send their events without a payload.
    PackageLimitExceededSheet(
        state,
        { type -> model.onEvent(PackageLimitExceededEvent.SelectOption(type)) },
        { model.onEvent(PackageLimitExceededEvent.Retry) },
        { model.onEvent(PackageLimitExceededEvent.Dismiss) },
    )
}

/**
 * Hosts the apply-package sheet in the same way as the limit-exceeded sheet. textsJson is decoded
 * into ApplyPackageTexts and combined with the route's package and ad fields into params, and the
 * ViewModel built from those params supplies the state. Effects are observed once through
 * observeApplyPackageSheetEffects with the navigator and controller.
 */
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
    // As with the limit-exceeded sheet, the params reach the factory only when this entry's
    // ViewModel is first created. A route decoded again later does not rebuild the model.
    val model = viewModel<ApplyPackageSheetViewModel> {
        component.applyPackageSheetViewModelFactory(params)
    }
    val state by model.provideUIState().collectAsState()

    // One-off effects of the sheet are handled once for the lifetime of the destination.
    LaunchedEffect(Unit) {
        model.observeApplyPackageSheetEffects(navigator, controller)
    }

    PlatformBackHandler(state.isLoading) {}
    // The sheet takes its texts from model.texts, not from the locally decoded value. The last two
    // callbacks both send Dismiss, so those two ways of closing the sheet behave the same.
    ApplyPackageSheet(
        state,
        model.texts,
        { model.onEvent(ApplyPackageSheetEvent.Apply) },
        { model.onEvent(ApplyPackageSheetEvent.Dismiss) },
        { model.onEvent(ApplyPackageSheetEvent.Dismiss) },
    )
}

/**
 * Builds WalletPricingParams straight from the typed route, with no JSON decoding, and lets the
 * component render the page. Effects go to handleWalletPricingEffect.
 */
@Composable
internal fun WalletPricingDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    navigator: SellerCabinetNavigator,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.WalletPricing>()
    // The arguments are positional and must follow the order of WalletPricingParams' parameters.
    // The WalletPricing routes built in this file never set successMessageTemplate, so it keeps
    // the route's default. A null source reaches the effect handler as an empty string, which
    // matches neither of the "listing_score" checks there.
    val params = WalletPricingParams(
        route.serviceType,
        route.serviceName,
        route.selectedAdIds,
        route.walletBalance,
        route.walletBalanceFormatted,
        route.source,
        route.successMessageTemplate,
    )
    // The route's source goes to the effect handler as well, so effects can read the same argument
    // the params came from.
    component.walletPricingPage(params) { effect ->
        handleWalletPricingEffect(effect, controller, navigator, route.source.orEmpty())
    }
}

// Route arguments carry JSON payloads that are decoded into screen params here.
@Composable
private fun paywallOptionsDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    // optionsJson is decoded into WalletService values on each composition, while adId, fixKey and
    // arm pass through unchanged. OptionSelected effects carry adId, fixKey and arm out again to
    // navigateToScoreWalletPricing.
    val route = entry.toRoute<SellerCabinetRoute.PaywallOptionsSheet>()
    val params = PaywallOptionsParams(
        adId = route.adId,
        fixKey = route.fixKey,
        arm = route.arm,
        options = Json.decodeFromString<List<WalletService>>(route.optionsJson),
    )
    // Dismissed pops this sheet. OptionSelected opens wallet pricing for the chosen service type
    // and name.
    component.paywallOptionsPage(params) { effect ->
        handlePaywallOptionsEffect(effect, controller)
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
    // Only packageId and successMessageTemplate travel in the route, and the page also receives
    // the controller itself. Each PackageApplyEffect reaches handlePackageApplyEffect through
    // packageApplyEffectHandler.
    val route = entry.toRoute<SellerCabinetRoute.PackageApply>()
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
    // handleSelectPromotionEffect builds this route both with a one-argument constructor call,
    // which leaves recommendationId at its default, and with an explicit recommendation id.
    // Effects go to handleWalletApplyEffect.
    val route = entry.toRoute<SellerCabinetRoute.WalletApply>()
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
    // Three route fields are JSON strings: the item list, a string-to-string text map and the
    // paywall options. Each is decoded into the params, and a malformed one throws before the page
    // is built. Effects reach handleListingScoreSummaryEffect through the controller extension.
    val route = entry.toRoute<SellerCabinetRoute.ListingScoreSummary>()
    val params = ListingScoreSummaryParams(
        items = Json.decodeFromString<List<ListingScoreSummaryItem>>(route.itemsJson),
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
        experimentArm = route.experimentArm,
        initialAdId = route.initialAdId,
        paywallOptions = Json.decodeFromString<List<WalletService>>(route.paywallOptionsJson),
    )
    component.listingScoreSummaryPage(params) { effect -> controller.listingScoreSummaryAction(effect) }
}

@Composable
private fun scoreVipPromoDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // uiTexts is the only JSON argument here. ContinueToPricing effects carry adId, fixKey and arm
    // to handleScoreVipPromoEffect, which turns them into a wallet pricing navigation.
    val route = entry.toRoute<SellerCabinetRoute.ScoreVipPromo>()
    val params = ScoreVipPromoParams(
        adId = route.adId,
        fixKey = route.fixKey,
        arm = route.arm,
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
    )
    component.scoreVipPromoPage(params) { effect -> controller.scoreVipPromoAction(effect) }
}

@Composable
private fun scorePriceFixDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // The recommendation arrives as JSON and is decoded into a ScoreRecommendation, and the image
    // URL is passed as given. A Saved effect returns to MyAds with fix key "price".
    val route = entry.toRoute<SellerCabinetRoute.ScorePriceFix>()
    val params = ScorePriceFixParams(
        adId = route.adId,
        recommendation = Json.decodeFromString<ScoreRecommendation>(route.recommendationJson),
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
        adImageUrl = route.adImageUrl,
    )
    component.scorePriceFixPage(params) { effect -> controller.scorePriceFixAction(effect) }
}

@Composable
private fun scoreDescriptionFixDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Needs only the ad id and the decoded text map. A Saved effect returns to MyAds with fix key
    // "description".
    val route = entry.toRoute<SellerCabinetRoute.ScoreDescriptionFix>()
    val params = ScoreDescriptionFixParams(
        adId = route.adId,
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
    )
    component.scoreDescriptionFixPage(params) { effect -> controller.scoreDescriptionFixAction(effect) }
}

@Composable
private fun scorePhotosFixDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Built the same way as the description fix. A Saved effect returns to MyAds with fix key
    // "photos".
    val route = entry.toRoute<SellerCabinetRoute.ScorePhotosFix>()
    val params = ScorePhotosFixParams(
        adId = route.adId,
        uiTexts = Json.decodeFromString<Map<String, String>>(route.uiTextsJson),
    )
    component.scorePhotosFixPage(params) { effect -> controller.scorePhotosFixAction(effect) }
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
    // SellerCabinetRoute.MyAds, and every destination below shares the same component,
    // controller and navigator instances.
    NavHost(
        navController = navController,
        startDestination = SellerCabinetRoute.MyAds,
        modifier = modifier,
    ) {
        // MyAds is the start destination, and its SavedStateHandle is where the quick-fix,
        // success-message and score pending-context code below writes. Those paths look MyAds up
        // on the back stack by route.
        composable<SellerCabinetRoute.MyAds> {
            myAdsDestination(
                component = component,
                navController = navController,
                navigator = navigator,
                scope = this,
                entry = it,
            )
        }

        composable<SellerCabinetRoute.MoreFilters> {
            MoreFiltersDestination(
                component = component,
                controller = navController,
                entry = it,
            )
        }

        // The wallet pricing success path also looks SelectPromotion up by route, so a recommended
        // purchase can be handed back to it while it is on the stack.
        composable<SellerCabinetRoute.SelectPromotion> {
            selectPromotionDestination(component = component, navController = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.PackageApply> {
            packageApplyDestination(
                component = component,
                controller = navController,
                navigator = navigator,
                scope = this,
                entry = it,
            )
        }

        composable<SellerCabinetRoute.WalletApply> {
            walletApplyDestination(
                component = component,
                controller = navController,
                navigator = navigator,
                scope = this,
                entry = it,
            )
        }

        composable<SellerCabinetRoute.ListingScoreSummary> {
            listingScoreSummaryDestination(component = component, controller = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.ScoreVipPromo> {
            scoreVipPromoDestination(component = component, controller = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.ScorePriceFix> {
            scorePriceFixDestination(component = component, controller = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.ScoreDescriptionFix> {
            scoreDescriptionFixDestination(component = component, controller = navController, scope = this, entry = it)
        }

        composable<SellerCabinetRoute.ScorePhotosFix> {
            scorePhotosFixDestination(component = component, controller = navController, scope = this, entry = it)
        }

        // Sheets are registered as dialog destinations, so the entry that opened them stays
        // directly below on the back stack. This is what lets each sheet function read its
        // arguments from previousBackStackEntry and write its result there. Every dialog here uses
        // default DialogProperties.
        dialog<SellerCabinetRoute.StatusSheet>(
            dialogProperties = DialogProperties(),
        ) {
            statusSheetContent(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.PromotionFilterSheet>(
            dialogProperties = DialogProperties(),
        ) {
            promotionSheetContent(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.CategorySheet>(
            dialogProperties = DialogProperties(),
        ) {
            categorySheetContent(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.SortSheet>(
            dialogProperties = DialogProperties(),
        ) {
            sortSheetContent(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.LocationSheet>(
            dialogProperties = DialogProperties(),
        ) {
            locationSheetContent(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.PhoneSheet>(
            dialogProperties = DialogProperties(),
        ) {
            phoneSheetContent(navController = navController, component = component, entry = it)
        }

        dialog<SellerCabinetRoute.PriceRangeSheet>(
            dialogProperties = DialogProperties(),
        ) {
            priceRangeSheetContent(navController = navController, component = component, entry = it)
        }

        // The delete dialog, the two package sheets, wallet pricing and the paywall options are
        // also dialogs, so popping any of them returns to the entry that opened it.
        dialog<SellerCabinetRoute.DeleteConfirmation>(
            dialogProperties = DialogProperties(),
        ) {
            DeleteConfirmationDestination(controller = navController, entry = it)
        }

        dialog<SellerCabinetRoute.PackageLimitExceeded>(
            dialogProperties = DialogProperties(),
        ) {
            PackageLimitExceededDestination(
                component = component,
                navigator = navigator,
                controller = navController,
                entry = it,
            )
        }

        dialog<SellerCabinetRoute.ApplyPackage>(
            dialogProperties = DialogProperties(),
        ) {
            ApplyPackageDestination(
                component = component,
                navigator = navigator,
                controller = navController,
                entry = it,
            )
        }

        dialog<SellerCabinetRoute.WalletPricing>(
            dialogProperties = DialogProperties(),
        ) {
            WalletPricingDestination(
                component = component,
                controller = navController,
                navigator = navigator,
                entry = it,
            )
        }

        dialog<SellerCabinetRoute.PaywallOptionsSheet>(
            dialogProperties = DialogProperties(),
        ) {
            paywallOptionsDestination(component = component, controller = navController, entry = it)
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
    // Each effect maps to one navigation. Back pops, ad details leave through the navigator, the
    // sort sheet is fed through SavedStateHandle, and the two package sheets get typed routes.
    // Options and error texts are encoded to JSON here and decoded again in
    // PackageLimitExceededDestination. textsJson is passed on already encoded, for
    // ApplyPackageDestination to decode.
    when (effect) {
        is PackageApplyEffect.NavigateBack         -> navController.popBackStack()
        is PackageApplyEffect.NavigateToAdDetails  -> navigator.openAdDetails(effect.adId)
        is PackageApplyEffect.ShowSortSheet -> {
            // The sort arguments go to the current entry before navigating, because once SortSheet
            // is pushed that entry becomes the previous one, where sortSheetContent reads them and
            // writes sortResult. The three lists are parallel and keep the order of sortOptions.
            // For example, options (date, Newest, true) and (price, Cheapest, false) give keys
            // [date, price], labels [Newest, Cheapest] and defaults [true, false].
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("sortKeys",        ArrayList(effect.sortOptions.map { it.key }))
                set("sortLabels",      ArrayList(effect.sortOptions.map { it.label }))
                set("sortDefaults",    ArrayList(effect.sortOptions.map { it.isDefault }))
                set("selectedSortKey", effect.selectedSortKey)
                set("sortTitle",       effect.title)
            }
            // SortSheet has no route arguments; everything it shows comes from the keys just
            // written.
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
 * Nulls only the three active keys and leaves the score_pending_* copies written by
 * stashScorePendingContext as they were. handleWalletPricingEffect calls it when listing-score
 * pricing is dismissed or left for the wallet, and replayScorePendingContext calls it after
 * copying.
 */
fun SavedStateHandle.clearScorePendingContext() {
    set("score_pending_active_ad_id", null)
    set("score_pending_active_fix_key", null)
    set("score_pending_active_arm", null)
}

/**
 * Copies the active context into the score_pending_* keys, clears the active keys and returns
 * true. If the active ad id or fix key is absent, it returns false and writes nothing; the arm may
 * be null and is copied as it is. Trace: after stashScorePendingContext(42, "price", null), a
 * replay writes 42, "price" and null to the pending keys, nulls the active keys and returns true.
 * A second replay then stops at the ad id check and returns false.
 */
fun SavedStateHandle.replayScorePendingContext(): Boolean {
    val adId = get<Long>("score_pending_active_ad_id") ?: return false
    val fixKey = get<String>("score_pending_active_fix_key") ?: return false
    set("score_pending_fix_key", fixKey)
    set("score_pending_arm", get<String>("score_pending_active_arm"))
    set("score_pending_ad_id", adId)
    clearScorePendingContext()
    return true
}

/**
 * Tells the MyAds entry which fix was saved for which ad by writing two keys to its
 * SavedStateHandle. getBackStackEntry reports a missing MyAds entry with IllegalArgumentException,
 * and that is the only exception caught here.
 */
fun notifyMyAdsQuickFixSaved(navController: NavHostController, adId: Long, fixKey: String) {
    try {
        val savedStateHandle = navController.getBackStackEntry(SellerCabinetRoute.MyAds).savedStateHandle
        savedStateHandle.set("score_quick_fix_saved_fix_key", fixKey)
        savedStateHandle.set("score_quick_fix_saved_ad_id", adId)
    } catch (e: IllegalArgumentException) {
        // MyAds is not on the back stack; nothing to notify.
    }
}

/**
 * Writes the saved-fix keys first, then pops every entry above MyAds while keeping MyAds itself.
 * popBackStack with a route returns false when MyAds is not on the stack, and then one plain pop
 * closes only the current screen. For example, with MyAds, ListingScoreSummary and ScorePriceFix
 * stacked, both upper entries are removed and MyAds returns with the two keys set.
 */
fun popToMyAdsAfterQuickFixSaved(navController: NavHostController, adId: Long, fixKey: String) {
    notifyMyAdsQuickFixSaved(navController, adId, fixKey)
    if (!navController.popBackStack(SellerCabinetRoute.MyAds, inclusive = false)) {
        navController.popBackStack()
    }
}

// ── Animation spec ────────────────────────────────────────────────────────────
// Every transition slides horizontally and fades at the same time.

private fun forwardEnterOffset(fullWidth: Int)  = fullWidth / 4
/**
 * Each offset is a quarter of the container width, with positive values to the right. For a
 * 1080-pixel width, forward enter starts at 270 and forward exit ends at -270, and the back pair
 * mirrors this with -270 and 270. Integer division truncates, so a width of 1082 still gives 270.
 */
private fun forwardExitOffset(fullWidth: Int)   = -fullWidth / 4
private fun backEnterOffset(fullWidth: Int)     = -fullWidth / 4
private fun backExitOffset(fullWidth: Int)      = fullWidth / 4

/**
 * Forward transitions move content leftward: the entering screen starts a quarter width to the
 * right and the leaving one ends a quarter width to the left, each combined with a fade.
 */
private fun enterForward(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    slideInHorizontally(
        initialOffsetX = { fullWidth -> forwardEnterOffset(fullWidth) },
    ) + fadeIn()

private fun exitForward(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    slideOutHorizontally(
        targetOffsetX = { fullWidth -> forwardExitOffset(fullWidth) },
    ) + fadeOut()

/**
 * Back transitions mirror the forward ones, so content moves rightward.
 */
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
    // MyAds receives both the controller and the navigator. Its effects reach handleMyAdsEffect
    // through myAdsEffectHandler.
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
    // SelectPromotion's effects need only the controller, because every branch of
    // handleSelectPromotionEffect is a pop or a navigate.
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

/**
 * The first two extensions forward to shared handlers. The three fix extensions below handle their
 * NavigateBack and Saved cases inline.
 */
private fun NavHostController.listingScoreSummaryAction(effect: ListingScoreSummaryEffect) {
    handleListingScoreSummaryEffect(effect, this)
}

private fun NavHostController.scoreVipPromoAction(effect: ScoreVipPromoEffect) {
    handleScoreVipPromoEffect(effect, this)
}

private fun NavHostController.scorePriceFixAction(effect: ScorePriceFixEffect) {
    // NavigateBack closes only this screen. Saved records the ad with fix key "price" on MyAds and
    // removes everything above MyAds.
    when (effect) {
        is ScorePriceFixEffect.NavigateBack -> popBackStack()
        is ScorePriceFixEffect.Saved -> popToMyAdsAfterQuickFixSaved(this, effect.adId, "price")
    }
}

private fun NavHostController.scoreDescriptionFixAction(effect: ScoreDescriptionFixEffect) {
    when (effect) {
        is ScoreDescriptionFixEffect.NavigateBack -> popBackStack()
        is ScoreDescriptionFixEffect.Saved -> popToMyAdsAfterQuickFixSaved(this, effect.adId, "description")
    }
}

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
    // The handle is read again on every composition. If keys, labels or title is missing, nothing
    // is rendered and the dialog stays empty; only the reset text has a fallback.
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("statusKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("statusLabels")
    val selected = prev?.get<String>("selectedStatusKey")
    val title = prev?.get<String>("statusTitle")
    val resetText = prev?.get<String>("singleSelectResetText") ?: ""

    // Keys and labels are paired by index: keys [a, b, c] with labels [A, B] give (a, A), (b, B),
    // (c, ""), and labels past the last key are dropped. The callbacks are remembered per handle
    // and per controller, so they are rebuilt only when one of those changes. The chosen key is
    // stored under statusResult through setNullable and may be null.
    if (keys != null && labels != null && title != null) {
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
    // Multi-select version of the status sheet, with arguments written under the promotion keys. A
    // missing selection becomes an empty list instead of hiding the sheet.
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
        // The chosen keys are copied into a new ArrayList before being stored under
        // promotionResult. The apply and reset texts come from the multiSelect keys, which the
        // category and location sheets share, so whichever code last wrote them to this handle
        // supplies both texts.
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
    // Follows the same pairing, fallback and selection rules as the promotion sheet, using the
    // category keys. The result is stored under categoryResult.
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
    // For example, handlePackageApplyEffect and handleWalletApplyEffect fill these keys before
    // opening the sheet.
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("sortKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("sortLabels")
    @Suppress("UNCHECKED_CAST")
    val defaults = prev?.get<ArrayList<Boolean>>("sortDefaults")
    val selected = prev?.get<String>("selectedSortKey")
    val title = prev?.get<String>("sortTitle")

    // The defaults list is optional. When it is absent every option gets false, and when it is
    // shorter than the keys the missing positions get false; keys [a, b] with defaults [true] give
    // a=true and b=false. No selected key is required, and the chosen key is stored under
    // sortResult as a non-null string.
    if (keys != null && labels != null && title != null) {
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

@Composable
private fun locationSheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    // These keys are filled by the ShowLocationPicker branch of handleMoreFiltersEffect.
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val keys = prev?.get<ArrayList<String>>("locationKeys")
    @Suppress("UNCHECKED_CAST")
    val labels = prev?.get<ArrayList<String>>("locationLabels")
    @Suppress("UNCHECKED_CAST")
    val selected = prev?.get<ArrayList<String>>("selectedLocationKeys")
    val title = prev?.get<String>("locationTitle")
    val applyText = prev?.get<String>("multiSelectApplyText") ?: ""
    val resetText = prev?.get<String>("multiSelectResetText") ?: ""

    // The selected keys may be absent and then start empty; only keys, labels and title decide
    // whether the sheet shows.
    if (keys != null && labels != null && title != null) {
        // Same pairing and result rules as the promotion sheet, written under "locationResult".
        component.locationSheetPage(
            keys.mapIndexed { idx, key -> FilterOption(key, labels.getOrElse(idx) { "" }) },
            selected ?: emptyList(),
            title,
            applyText,
            resetText,
            remember<(List<String>) -> Unit>(prev) { { keys -> prev?.set("locationResult", ArrayList(keys)) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

@Composable
private fun phoneSheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    // Phones are shown as plain strings with no separate labels. The list and title must both be
    // present, and the ShowPhonePicker branch of handleMoreFiltersEffect writes all four keys read
    // here.
    val prev = navController.previousBackStackEntry?.savedStateHandle

    @Suppress("UNCHECKED_CAST")
    val phones = prev?.get<ArrayList<String>>("phoneList")
    val selected = prev?.get<String>("selectedPhone")
    val title = prev?.get<String>("phoneTitle")
    val resetText = prev?.get<String>("singleSelectResetText") ?: ""

    if (phones != null && title != null) {
        // Like the status sheet, a null phone is written back too.
        component.phoneSheetPage(
            phones,
            selected,
            title,
            resetText,
            remember<(String?) -> Unit>(prev) { { phone -> prev?.setNullable("phoneResult", phone) } },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

@Composable
private fun priceRangeSheetContent(
    navController: NavHostController,
    component: SellerCabinetUiComponent,
    entry: NavBackStackEntry,
) {
    // The bounds and texts are written by the ShowPriceRange branch of handleMoreFiltersEffect.
    val prev = navController.previousBackStackEntry?.savedStateHandle
    val title = prev?.get<String>("priceTitle")

    // Only the title is required; both bounds may be absent and the other texts fall back to "".
    if (title != null) {
        // Inside the title check, prev is known to be non-null, so the reads use plain calls. The
        // apply callback stores both bounds as non-null strings, the lower bound first, and
        // closing the sheet is a separate callback.
        component.priceRangeSheetPage(
            PriceRangeSheetParams(
                priceFrom = prev.get<String>("priceFromValue"),
                priceTo = prev.get<String>("priceToValue"),
                title = title,
                currencySymbol = prev.get<String>("priceCurrencySymbol").orEmpty(),
                fromPlaceholder = prev.get<String>("priceFromPlaceholder").orEmpty(),
                toPlaceholder = prev.get<String>("priceToPlaceholder").orEmpty(),
                resetText = prev.get<String>("priceResetText").orEmpty(),
                applyText = prev.get<String>("priceApplyText").orEmpty(),
            ),
            remember<(String, String) -> Unit>(prev) {
                { from, to ->
                    prev.set("priceFromResult", from)
                    prev.set("priceToResult", to)
                }
            },
            remember<() -> Unit>(navController) { { navController.popBackStack() } },
        )
    }
}

/**
 * Handles wallet pricing effects according to how pricing was opened. The source "listing_score"
 * comes from navigateToScoreWalletPricing and makes the handler also settle the score pending
 * context on MyAds. Dismiss and NavigateToWallet clear that context and flag it as cleared.
 * ShowSuccess either hands a recommended purchase back to SelectPromotion or returns to MyAds with
 * a success message.
 */
internal fun handleWalletPricingEffect(
    effect: WalletPricingEffect,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
    source: String,
) {
    when (effect) {
        is WalletPricingEffect.Dismiss -> {
            if (source == "listing_score") {
                // runCatching absorbs the exception getBackStackEntry throws when MyAds is absent,
                // so the pop below still runs. After a stash of ad 42 with fix "price", this
                // leaves the active keys null, score_pending_cleared true and the score_pending_*
                // copies unchanged.
                runCatching {
                    val myAdsBackStack = navController.getBackStackEntry(SellerCabinetRoute.MyAds)
                    val myAdsHandle = myAdsBackStack.savedStateHandle
                    myAdsHandle.clearScorePendingContext()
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
                    myAdsHandle.clearScorePendingContext()
                    myAdsHandle["score_pending_cleared"] = true
                }
            }
            navController.popBackStack()
            // The pop runs first, so the pricing dialog is already gone when the navigator opens
            // the wallet with the effect's amount.
            navigator.openWallet(effect.amount)
        }
        is WalletPricingEffect.ShowSuccess -> {
            // The profile is invalidated first, on both success paths.
            navigator.invalidateProfile()
            val meta = effect.purchaseMeta
            // A missing SelectPromotion entry becomes null instead of an exception, which sends
            // the result down the MyAds path.
            val promoBackStack = runCatching {
                navController.getBackStackEntry(SellerCabinetRoute.SelectPromotion)
            }.getOrNull()
            // The first path needs both a purchase meta and a SelectPromotion entry; if either is
            // missing, the result goes to MyAds.
            if (meta != null && promoBackStack != null) {
                // Пробрасываем рекомендованную покупку обратно в SelectPromotion.
                val promoHandle = promoBackStack.savedStateHandle
                promoHandle["rec_purchase_ad_id"] = meta.adId
                promoHandle["rec_purchase_pay_value"] = meta.payValue
                promoHandle["rec_purchase_period_days"] = meta.periodDays
                promoHandle["rec_purchase_success_message"] = effect.message
                promoHandle["promotionDataChanged"] = true
                // promotionDataChanged is set together with the four purchase values. The pop
                // keeps SelectPromotion and removes only the entries above it.
                navController.popBackStack(
                    SellerCabinetRoute.SelectPromotion,
                    inclusive = false,
                )
            } else {
                // This path expects MyAds on the back stack, because getBackStackEntry throws
                // IllegalArgumentException otherwise. For a listing-score source, the stashed
                // context is replayed into the score_pending_* keys before the success message is
                // stored and everything above MyAds is popped.
                val myAdsHandle = navController.getBackStackEntry(SellerCabinetRoute.MyAds).savedStateHandle
                if (source == "listing_score") {
                    myAdsHandle.replayScorePendingContext()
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

/**
 * Each effect is a single navigation away from SelectPromotion. Recommendation-based pricing marks
 * its WalletPricing route with source "promotion_recommendation", which is not the listing-score
 * source, so handleWalletPricingEffect leaves the pending context alone for it.
 */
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

/**
 * The sort sheet is fed through this entry's SavedStateHandle exactly as in
 * handlePackageApplyEffect. Pricing passes the effect's own source on, and success returns to
 * MyAds with a message.
 */
internal fun handleWalletApplyEffect(
    effect: WalletApplyEffect,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
) {
    when (effect) {
        WalletApplyEffect.NavigateBack -> navController.popBackStack()
        is WalletApplyEffect.NavigateToAdDetails -> navigator.openAdDetails(effect.adId)
        is WalletApplyEffect.ShowSortSheet -> {
            // The keys are written before navigating so that they sit on the entry SortSheet will
            // see as its previous one.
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
            // This branch expects MyAds on the back stack, because getBackStackEntry throws
            // otherwise. The message is written before the pop so MyAds finds it once it is
            // current again.
            val myAdsHandle = navController.getBackStackEntry(SellerCabinetRoute.MyAds).savedStateHandle
            myAdsHandle["packageSuccessMessage"] = effect.message
            navController.popBackStack(
                SellerCabinetRoute.MyAds,
                inclusive = false,
            )
        }
    }
}

/**
 * Each effect either closes MoreFilters or opens one of its sheets. Picker arguments go to the
 * current entry, which becomes the previous entry once the sheet is pushed, so the key names here
 * must match the ones the location, phone and price sheet functions read.
 */
internal fun handleMoreFiltersEffect(
    effect: MoreFiltersEffect,
    navController: NavHostController,
) {
    when (effect) {
        MoreFiltersEffect.NavigateBack -> navController.popBackStack()
        is MoreFiltersEffect.ApplyFilters -> {
            // The applied flag goes to the entry under MoreFilters before the pop. If there is no
            // such entry, only the pop happens.
            navController.previousBackStackEntry?.savedStateHandle
                ?.set("moreFiltersApplied", true)
            navController.popBackStack()
        }
        is MoreFiltersEffect.ShowLocationPicker -> {
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle["locationKeys"] = ArrayList(effect.locations.map { it.key })
                handle["locationLabels"] = ArrayList(effect.locations.map { it.label })
                // The selected keys are copied into an ArrayList, like the key and label lists,
                // because the location sheet reads all three as ArrayList<String>.
                handle["selectedLocationKeys"] = ArrayList(effect.selectedLocationKeys)
                handle["locationTitle"] = effect.title
                // These two keys are shared with the promotion and category sheets, so writing
                // them here also replaces any texts an earlier multi-select sheet left on this
                // handle.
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
    // ContinueToPricing opens wallet pricing with a fixed service type and an empty service name.
    // It uses the same pending-context path as a paywall option.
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
    // Dismissed pops the options sheet. OptionSelected passes the chosen service on to
    // navigateToScoreWalletPricing.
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
 * Stashes the score context on the MyAds entry, then opens wallet pricing for that single ad with
 * source "listing_score". The stash must come first because the pricing handler later clears or
 * replays it on that same entry. If MyAds is absent, getBackStackEntry throws
 * IllegalArgumentException and nothing is stashed or opened. For example, ad 42 with fix "price"
 * and no arm stores 42, "price" and null under both key sets and navigates with selectedAdIds
 * [42].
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
    myAdsBackStack.savedStateHandle.stashScorePendingContext(adId, fixKey, arm)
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
