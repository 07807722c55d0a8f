/*
 * Turns each effect from the apply-package sheet's view model into navigation: success refreshes
 * the profile, leaves results in earlier screens' saved state and returns to MyAds; dismissal pops
 * the sheet; a wallet request pops it, then opens the wallet.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.navigation.NavHostController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetEffect
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.aldenex.viewmodel.provideNavigation

suspend fun ApplyPackageSheetViewModel.observeApplyPackageSheetEffects(
    sellerCabinetNavigator: SellerCabinetNavigator,
    navController: NavHostController,
) {
    provideNavigation { effect ->
        when (effect) {
            is ApplyPackageSheetEffect.Success -> {
                sellerCabinetNavigator.invalidateProfile()
                // Only a non-null message is written; this lookup is unguarded, so MyAds must be
                // on the back stack or getBackStackEntry throws IllegalArgumentException.
                if (effect.message != null) {
                    navController
                        .getBackStackEntry(SellerCabinetRoute.MyAds)
                        .savedStateHandle
                        .set("packageSuccessMessage", effect.message)
                }
                // Guarded because SelectPromotion may be absent; when present, the flag is left in
                // its saved state for that screen to read.
                try {
                    navController
                        .getBackStackEntry(SellerCabinetRoute.SelectPromotion)
                        .savedStateHandle
                        .set("promotionDataChanged", true)
                } catch (_: IllegalArgumentException) {
                    // SelectPromotion is not on the back stack
                }
                // inclusive = false keeps MyAds as the top destination and drops everything above
                // it, this sheet included.
                navController.popBackStack(SellerCabinetRoute.MyAds, inclusive = false)
            }
            is ApplyPackageSheetEffect.Dismissed -> navController.popBackStack()
            is ApplyPackageSheetEffect.NavigateToWallet -> {
                navController.popBackStack()
                sellerCabinetNavigator.openWallet(topUpAmount = effect.topUpAmount)
            }
        }
    }
}
