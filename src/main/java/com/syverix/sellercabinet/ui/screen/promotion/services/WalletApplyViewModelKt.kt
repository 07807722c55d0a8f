/*
 * Builds the wallet-apply screen from two navigation arguments. It creates or reuses a
 * WalletApplyViewModel, collects its UI state, hands navigation effects to the caller, and turns a
 * sort value returned from another screen into a SetSort event. Each user action on
 * WalletApplyScreen becomes a WalletApplyEvent sent to the view model.
 */
@file:JvmName("WalletApplyViewModelKt")

package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
internal fun WalletApplyPage(
    viewModelFactory: (WalletApplyParams) -> WalletApplyViewModel,
    controller: NavController,
    id: String,
    title: String?,
    onNavigate: (WalletApplyEffect) -> Unit
) {
    // The id argument becomes serviceType, and the nullable title becomes recommendationId.
    val params = WalletApplyParams(
        serviceType = id,
        recommendationId = title
    )

    // The factory runs only when no view model of this type exists yet for the current owner, so
    // later recompositions reuse the first instance and its params.
    val vm: WalletApplyViewModel = viewModel {
        viewModelFactory(params)
    }

    val uiState by vm.provideUIState().collectAsState()

    // Forward navigation effects to the caller
    LaunchedEffect(Unit) {
        vm.provideNavigation { effect ->
            onNavigate(effect)
        }
    }

    // Apply the sort chosen on the sort screen
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this observer starts once while the page stays in composition.
        vm.observeSavedState(controller, "sortResult") { sortValue: String ->
            vm.onEvent(WalletApplyEvent.SetSort(sortValue))
        }
    }

    WalletApplyScreen(
        state = uiState,
        onBackClick = { vm.onEvent(WalletApplyEvent.NavigateBack) },
        onSelectAllClick = { vm.onEvent(WalletApplyEvent.ToggleSelectAll) },
        onSortClick = { vm.onEvent(WalletApplyEvent.ShowSortSheet) },
        onAdSelectChange = { vm.onEvent(WalletApplyEvent.ToggleAdSelection(it)) },
        onAdClick = { vm.onEvent(WalletApplyEvent.NavigateToAdDetails(it)) },
        onApplyClick = { vm.onEvent(WalletApplyEvent.ProceedToPricing) },
        onLoadMore = { vm.onEvent(WalletApplyEvent.LoadMore) },
        onRetryClick = { vm.onEvent(WalletApplyEvent.LoadWalletAds) },
    )
}
