package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.observeSavedStateNullable
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun MoreFiltersPage(
    createViewModel: () -> MoreFiltersViewModel,
    navController: NavController,
    paramsJson: String,
    onNavigate: (MoreFiltersEffect) -> Unit,
) {
    // createViewModel runs only when the ViewModel store has no MoreFiltersViewModel yet, so later
    // recompositions reuse the same instance and its state.
    val viewModel = viewModel<MoreFiltersViewModel> { createViewModel() }
    val viewState = provideUIState(viewModel).collectAsState()

    // Keyed on paramsJson, so a new value cancels this effect and sends Initialize again; the same
    // value across recompositions does not.
    LaunchedEffect(paramsJson) {
        viewModel.onEvent(MoreFiltersEvent.Initialize(paramsJson))
    }

    // Unit keys start these collectors once and keep them running while the page stays in
    // composition.
    LaunchedEffect(Unit) {
        provideNavigation(viewModel) { onNavigate(it) }
    }

    LaunchedEffect(Unit) {
        // Keys are looked up in availableLocations as they stand when the result arrives, so a key
        // with no matching option is dropped and an empty list can be sent.
        observeSavedState<ArrayList<String>>(viewModel, navController, "locationResult") { keys ->
            // Map the returned keys back to the matching available location options
            val selectedLocations = keys.mapNotNull { key ->
                viewState.value.availableLocations.find { it.key == key }
            }
            viewModel.onEvent(MoreFiltersEvent.SelectLocations(selectedLocations))
        }
    }

    LaunchedEffect(Unit) {
        observeSavedStateNullable<String>(viewModel, navController, "phoneResult") { phone ->
            viewModel.onEvent(MoreFiltersEvent.SelectPhone(phone))
        }
    }

    LaunchedEffect(Unit) {
        observeSavedState<String?>(viewModel, navController, "priceFromResult") { value ->
            viewModel.onEvent(MoreFiltersEvent.UpdatePriceFrom(value))
        }
    }

    LaunchedEffect(Unit) {
        observeSavedState<String?>(viewModel, navController, "priceToResult") { value ->
            viewModel.onEvent(MoreFiltersEvent.UpdatePriceTo(value))
        }
    }

    MoreFiltersScreen(
        state = viewState.value.toScreenState(),
        texts = viewState.value.texts,
        onKeywordChange = { viewModel.onEvent(MoreFiltersEvent.UpdateKeyword(it)) },
        onLocationsClick = { viewModel.onEvent(MoreFiltersEvent.ShowLocationPicker) },
        onLocationClear = { viewModel.onEvent(MoreFiltersEvent.ClearLocation) },
        onPhoneClick = { viewModel.onEvent(MoreFiltersEvent.ShowPhonePicker) },
        onPhoneClear = { viewModel.onEvent(MoreFiltersEvent.ClearPhone) },
        onPriceFromClick = { viewModel.onEvent(MoreFiltersEvent.ShowPriceFromPicker) },
        onPriceFromClear = { viewModel.onEvent(MoreFiltersEvent.ClearPriceFrom) },
        onPriceToClick = { viewModel.onEvent(MoreFiltersEvent.ShowPriceToPicker) },
        onPriceToClear = { viewModel.onEvent(MoreFiltersEvent.ClearPriceTo) },
        onShowResults = { viewModel.onEvent(MoreFiltersEvent.ApplyFilters) },
        onClear = { viewModel.onEvent(MoreFiltersEvent.ClearFilters) },
        onBack = { viewModel.onEvent(MoreFiltersEvent.NavigateBack) },
    )
}

fun MoreFiltersViewState.toScreenState() =
    MoreFiltersState(
        keyword = keyword,
        selectedLocations = selectedLocations,
        selectedPhone = selectedPhone,
        priceFrom = priceFrom,
        priceTo = priceTo,
        availableLocations = availableLocations,
        availablePhones = availablePhones,
    )
