/*
 * Hosts the promotion-selection screen: it gets a SelectPromotionViewModel from the current
 * ViewModelStoreOwner, draws PromotionScreen from the model's collected UI state, and turns each
 * user callback into a SelectPromotionEvent. Navigation effects from the model go to onNavigate.
 * Results from another destination arrive through the current back stack entry's savedStateHandle.
 * When the "promotionDataChanged" flag turns true, the purchase and success-message keys are read
 * and cleared, sent to the model as events, and then the data is reloaded.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Composable for SelectPromotionPage.
 * Creates the ViewModel and observes its state.
 */
@Composable
fun SelectPromotionPage(
    createViewModel: () -> SelectPromotionViewModel,
    strings: LoadingErrorStrings,
    controller: NavController,
    onNavigate: (SelectPromotionEffect) -> Unit,
) {
    // Fails with an error when no owner is in composition, because viewModel needs an owner to
    // scope the instance.
    val current = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // The initializer runs only while the owner holds no instance yet, so recomposition does not
    // call createViewModel again.
    val model = viewModel(
        viewModelStoreOwner = current,
        initializer = {
            createViewModel()
        }
    )
    
    val uiState by model.provideUIState().collectAsState()

    // Keyed on Unit, so the navigation collector starts once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.provideNavigation { effect ->
            onNavigate(effect)
        }
    }

    // Observe savedStateHandle for refresh signal using local flow
    val backStackEntry = remember { controller.currentBackStackEntry }
    // Without a back stack entry this uses a local flow fixed at false, so the effect below never
    // acts.
    val promotionDataChangedFlow = remember(backStackEntry) {
        backStackEntry?.savedStateHandle?.getStateFlow("promotionDataChanged", false) ?: MutableStateFlow(false)
    }
    val promotionDataChanged by promotionDataChangedFlow.collectAsState()
    
    LaunchedEffect(promotionDataChanged) {
        if (promotionDataChanged) {
            val handle = backStackEntry?.savedStateHandle ?: return@LaunchedEffect
            // The flag is reset first so that a later true from the caller changes the key and
            // restarts this effect; a key left at true would not restart it.
            handle["promotionDataChanged"] = false
            // Check for purchase completion from recommendation
            val purchasedAdId: Long? = handle["rec_purchase_ad_id"]
            val purchasedPayValue: Double? = handle["rec_purchase_pay_value"]
            val purchasedPeriodDays: Int? = handle["rec_purchase_period_days"]
            // All three keys must be present; with only some of them set, the keys stay in the
            // handle and no purchase event is sent.
            if (purchasedAdId != null && purchasedPayValue != null && purchasedPeriodDays != null) {
                // Clear keys
                handle["rec_purchase_ad_id"] = null
                handle["rec_purchase_pay_value"] = null
                handle["rec_purchase_period_days"] = null
                // Forward to ViewModel
                model.onEvent(SelectPromotionEvent.OnPurchaseCompletedFromRecommendation(purchasedAdId, purchasedPayValue, purchasedPeriodDays))
            }
            // Check for direct success message
            val successMessage: String? = handle["rec_purchase_success_message"]
            if (successMessage != null) {
                // The key is cleared before the message is forwarded, so each message is delivered
                // once; PromotionScreen reports that it was shown through onSuccessMessageShown.
                handle["rec_purchase_success_message"] = null
                model.onEvent(SelectPromotionEvent.ShowSuccessMessage(successMessage))
            }
            // LoadData is sent every time the flag was true, even when no purchase or message keys
            // were found.
            model.onEvent(SelectPromotionEvent.LoadData)
        }
    }

    PromotionScreen(
        state = uiState,
        strings = strings,
        onBack = { model.onEvent(SelectPromotionEvent.NavigateBack) },
        onPackageClick = { pkg -> model.onEvent(SelectPromotionEvent.SelectPackage(pkg)) },
        onWalletServiceClick = { service -> model.onEvent(SelectPromotionEvent.SelectWalletService(service)) },
        onRetry = { model.onEvent(SelectPromotionEvent.LoadData) },
        onRecommendationCardClick = { action -> model.onEvent(SelectPromotionEvent.OnRecommendationCardClick(action)) },
        onRecommendationCtaClick = { action -> model.onEvent(SelectPromotionEvent.OnRecommendationCtaClick(action)) },
        onRecommendationCardImpression = { action -> model.onEvent(SelectPromotionEvent.OnRecommendationCardImpression(action)) },
        onSuccessMessageShown = { model.onEvent(SelectPromotionEvent.ConsumeSuccessMessage) }
    )
}
