package com.syverix.carsmultiselect.ui.screen.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.collectAsState

import com.syverix.carsmultiselect.ui.navigation.ModelNavTarget
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun ModelSelectPage(
    createModel: (brandId: Int, brandName: String) -> ModelSelectViewModel,
    brandId: Int,
    brandName: String,
    onNavigate: (ModelNavTarget) -> Unit,
) {
    // The factory runs only when the store holds no ModelSelectViewModel yet, so later brandId or
    // brandName values reuse the existing instance.
    val viewModel: ModelSelectViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        factory = viewModelFactory {
            initializer { createModel(brandId, brandName) }
        }
    )

    val state by viewModel.provideUIState().collectAsState()
    // Keyed on Unit, this starts once, so a new onNavigate passed on recomposition is not seen.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { onNavigate(it) }
    }

    ModelSelectScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
