package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersEffect
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEffect
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionEffect
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyEffect
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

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

// ── NavHost entry point ───────────────────────────────────────────────────────

/**
 * Navigation host for the SellerCabinet module.
 */
@Composable
fun SellerCabinetNavHost(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
) {
    // MyAds is the start destination, so it is the root that popToMyAdsAfterQuickFixSaved pops
    // back to.
    NavHost(
        navController = navController,
        startDestination = SellerCabinetRoute.MyAds,
        modifier = modifier.fillMaxSize(),
        enterTransition    = ::enterForward,
        exitTransition     = ::exitForward,
        popEnterTransition = ::enterBack,
        popExitTransition  = ::exitBack,
    ) {
        buildNavGraph(component, navController, navigator, this)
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
