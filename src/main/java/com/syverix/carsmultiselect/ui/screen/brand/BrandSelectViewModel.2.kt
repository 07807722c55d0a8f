package com.syverix.carsmultiselect.ui.screen.brand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syverix.carsmultiselect.ui.navigation.BrandNavTarget
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

/**
 * Thin host that creates the view model, renders its state and forwards its navigation targets to
 * the caller.
 */
@Composable
fun BrandSelectPage(
    viewModelFactory: () -> BrandSelectViewModel,
    onNavigate: (BrandNavTarget) -> Unit
) {
    // The factory runs only when no instance is stored yet, so recomposition reuses the existing
    // one.
    val viewModel = viewModel { viewModelFactory() }

    val uiState = viewModel.provideUIState().collectAsState()

    // Keyed on Unit, so it starts once and keeps the first onNavigate it captured.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { target ->
            onNavigate(target)
        }
    }

    BrandSelectScreen(
        state = uiState.value,
        onEvent = viewModel::onEvent,
    )
}
