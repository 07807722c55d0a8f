package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun ListingScoreSummaryPage(
    viewModelFactory: (ListingScoreSummaryParams) -> ListingScoreSummaryViewModel,
    params: ListingScoreSummaryParams,
    onNavigate: (ListingScoreSummaryEffect) -> Unit,
) {
    // Throws if composed without a ViewModelStoreOwner instead of building an unscoped ViewModel.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: ListingScoreSummaryViewModel = viewModel(
        viewModelStoreOwner = owner,
        factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(ListingScoreSummaryViewModel::class) {
                // Runs only when the owner holds no instance yet, so later params are ignored
                // while the stored ViewModel lives.
                viewModelFactory(params)
            }
        }.build(),
    )
    val state by viewModel.provideUIState().collectAsState()
    // Keyed on Unit, so collection starts once on entering composition and never restarts on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.provideNavigation { onNavigate(it) } }
    ListingScoreSummaryScreen(state = state, onEvent = viewModel::onEvent)
}
