/*
 * Turns each effect from the package-limit view model into navigation; unlike the apply-package
 * flow, success pops only one entry and reports to whatever screen lies directly beneath.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.navigation.NavHostController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededEffect
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.aldenex.viewmodel.provideNavigation

suspend fun PackageLimitExceededViewModel.observePackageLimitExceededEffects(
    sellerCabinetNavigator: SellerCabinetNavigator,
    navController: NavHostController,
) {
    provideNavigation { effect ->
        when (effect) {
            is PackageLimitExceededEffect.Success -> {
                sellerCabinetNavigator.invalidateProfile()
                // The flag goes to the entry directly below; if there is none, the ?. chain skips
                // the write without error.
                navController.previousBackStackEntry?.savedStateHandle?.set("packageApplied", true)
                try {
                    navController
                        .getBackStackEntry(SellerCabinetRoute.SelectPromotion)
                        .savedStateHandle
                        .set("promotionDataChanged", true)
                } catch (_: IllegalArgumentException) {
                    // SelectPromotion is not on the back stack
                }
                // Pops just this entry, so the screen that received packageApplied becomes visible
                // next.
                navController.popBackStack()
            }
            is PackageLimitExceededEffect.Dismissed -> navController.popBackStack()
            is PackageLimitExceededEffect.NavigateToWallet -> {
                navController.popBackStack()
                sellerCabinetNavigator.openWallet(topUpAmount = effect.topUpAmount)
            }
        }
    }
}
