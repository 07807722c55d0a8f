package com.syverix.sellercabinet.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent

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
