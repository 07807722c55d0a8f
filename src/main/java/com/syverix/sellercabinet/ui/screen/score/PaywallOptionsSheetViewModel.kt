/*
 * Connects the paywall sheet to its view model: it builds the model through the supplied factory,
 * renders the collected state and forwards every sheet event to the model's onEvent.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun PaywallOptionsPage(
    createViewModel: (PaywallOptionsParams) -> PaywallOptionsViewModel,
    params: PaywallOptionsParams,
    onNavigate: (PaywallOptionsEffect) -> Unit,
) {
    // The factory runs only when this owner has no view model yet, so later changes to params do
    // not rebuild it.
    val viewModel: PaywallOptionsViewModel = viewModel(
        factory = viewModelFactory { initializer { createViewModel(params) } },
    )
    val state by viewModel.provideUIState().collectAsState()
    LaunchedEffect(Unit) { viewModel.provideNavigation { onNavigate(it) } }
    PaywallOptionsSheet(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
