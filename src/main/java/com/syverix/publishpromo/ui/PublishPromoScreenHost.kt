/*
 * Hosts the publish-promo screen: it gets a PublishPromoViewModel from the current
 * ViewModelStoreOwner, renders PublishPromoScreen from the collected state and sends UI events
 * back to the view model. Navigation effects from the view model go to PublishPromoHost callbacks,
 * and the host's paymentState flow is fed into the view model. ScreenStarted is sent on entering
 * composition.
 */
package com.syverix.publishpromo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.syverix.publishpromo.ui.screen.PublishPromoEffect
import com.syverix.publishpromo.ui.screen.PublishPromoEvent
import com.syverix.publishpromo.ui.screen.PublishPromoScreen
import com.syverix.publishpromo.ui.screen.PublishPromoViewModel
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun PublishPromoScreenHost(
    createViewModel: (advertId: Long) -> PublishPromoViewModel,
    strings: LoadingErrorStrings,
    format: PromoPriceFormat,
    advertId: Long,
    host: PublishPromoHost,
) {
    // Throws instead of composing when no owner is provided, so this host needs an enclosing
    // ViewModelStoreOwner.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val viewModel = viewModel<PublishPromoViewModel>(
        viewModelStoreOwner = owner,
        factory = viewModelFactory {
            // The initializer runs only when the owner's store has no instance yet, so a later
            // advertId under the same owner reuses the existing view model.
            initializer { createViewModel(advertId) }
        },
    )

    val state by viewModel.provideUIState().collectAsState()

    // Keyed on Unit, this starts once per entry into composition and keeps the host captured at
    // that time.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is PublishPromoEffect.Pay -> host.onPayClick(
                    effect.advertId,
                    effect.serviceSlug,
                    effect.tariffId,
                )
                is PublishPromoEffect.FreeExit -> host.onFreeExit()
                is PublishPromoEffect.PurchaseCompleted -> host.onPurchaseCompleted()
                is PublishPromoEffect.Close -> host.onClose()
            }
        }
    }

    LaunchedEffect(Unit) {
        host.paymentState.collect { value ->
            viewModel.onPaymentState(value)
        }
    }

    LaunchedEffect(Unit) {
        viewModel.onEvent(PublishPromoEvent.ScreenStarted)
    }

    PublishPromoScreen(
        state = state,
        onEvent = viewModel::onEvent,
        errorStrings = strings,
        priceFormat = format,
    )
}
