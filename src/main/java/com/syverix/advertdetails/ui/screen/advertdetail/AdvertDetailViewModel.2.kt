package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun AdvertDetailPage (
    viewModelFactory: (Int) -> AdvertDetailViewModel,
    id: Int,
    onNavigate: (AdvertDetailEffect) -> Unit,
    content: @Composable (
        latitude: Double,
        longitude: Double,
        currentAltitude: Float,
        isFullScreenMap: Boolean,
        onButtonFullScreenMapClick: () -> Unit,
        updateSnapshot: (snapshot: ImageBitmap) -> Unit,
    ) -> Unit,
) {
    // The factory runs only when no AdvertDetailViewModel is stored yet, so a later id reuses the
    // first instance.
    val viewModel = viewModel<AdvertDetailViewModel> {
        viewModelFactory.invoke(id)
    }

    val uiState by viewModel.provideUIState().collectAsState()

    // Keyed on Unit, this starts once per entry into composition and is cancelled on leaving.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            onNavigate.invoke(effect)
        }
    }

    // Keeps one lambda instance across recompositions.
    val onEvent = remember(viewModel) {
        { event: AdvertDetailEvent -> viewModel.onEvent(event) }
    }

    AdvertDetailScreen(uiState, onEvent, content = content)
}
