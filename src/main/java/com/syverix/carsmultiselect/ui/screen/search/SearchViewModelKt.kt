/*
 * Shows the search screen in Compose by getting a SearchViewModel from the nearest
 * ViewModelStoreOwner, built through a factory that calls createViewModel with number and text. It
 * then renders SearchScreen from the view model's state flow and sends screen events back to
 * onEvent. Navigation targets from the view model go to onNavigate inside a one-time effect.
 */
@file:JvmName("SearchViewModelKt")

package com.syverix.carsmultiselect.ui.screen.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syverix.carsmultiselect.ui.navigation.SearchNavTarget
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun SearchPage(
    createViewModel: (Int?, String?) -> SearchViewModel,
    number: Int?,
    text: String?,
    onNavigate: (SearchNavTarget) -> Unit
) {
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = InitializerViewModelFactoryBuilder()
    // The store runs this initializer only when it holds no SearchViewModel yet, so later number
    // or text values never reach an existing instance.
    factory.addInitializer(SearchViewModel::class) { createViewModel(number, text) }
    val viewModel = viewModel<SearchViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = factory.build()
    )
    val uiState by viewModel.provideUIState().collectAsState()
    // Keyed on Unit, the effect starts once and is not restarted when onNavigate changes, so it
    // keeps the lambda it first captured.
    LaunchedEffect(Unit) { viewModel.provideNavigation { onNavigate(it) } }
    SearchScreen(
        state = uiState,
        onEvent = viewModel::onEvent
    )
}
