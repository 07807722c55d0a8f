/*
 * Backs a "more filters" screen for the seller cabinet: a JSON parameter string is decoded once
 * into view state, user edits change that state through events, and applying saves the resulting
 * filter set and hands it back as a navigation effect. The view model never opens pickers itself;
 * it emits effects carrying the data a picker needs. Picker results come back through the
 * navigation controller's saved state, which the page turns into events. Initialize must arrive
 * before the pickers are useful, because the available locations and phones come only from the
 * decoded parameters.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.lifecycle.ViewModel
import co.touchlab.kermit.Logger
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.model.FilterMoreTexts
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.MoreFiltersParams
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import kotlinx.serialization.json.Json
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.observeSavedStateNullable
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

/**
 * State is read and replaced through uiStateM (uiState/push), and effects go out through
 * navManager (navigate). Analytics is optional, so reset tracking is simply skipped when it is
 * null.
 */
class MoreFiltersViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: MoreFiltersStateManager,
    override val navManager: MoreFiltersNavigationManager,
    private val analytics: SellerCabinetAnalytics?
) : ViewModel(), WithUIStateManger<MoreFiltersViewState>, WithNavigationManager<MoreFiltersEffect> {
    private val logger = Logger.withTag("MoreFiltersViewModel")

    /**
     * The single entry point for the page. Both price picker events open the same range sheet, and
     * each Clear event resets just one field by pushing a copy of the current state.
     */
    fun onEvent(event: MoreFiltersEvent) {
        when (event) {
            is MoreFiltersEvent.Initialize -> initialize(event.paramsJson)
            is MoreFiltersEvent.UpdateKeyword -> updateKeyword(event.keyword)
            is MoreFiltersEvent.UpdatePriceFrom -> updatePriceFrom(event.price)
            is MoreFiltersEvent.UpdatePriceTo -> updatePriceTo(event.price)
            is MoreFiltersEvent.SelectLocations -> selectLocations(event.locations)
            is MoreFiltersEvent.SelectPhone -> selectPhone(event.phone)
            is MoreFiltersEvent.ShowLocationPicker -> showLocationPicker()
            is MoreFiltersEvent.ShowPhonePicker -> showPhonePicker()
            is MoreFiltersEvent.ShowPriceFromPicker -> showPriceRange()
            is MoreFiltersEvent.ShowPriceToPicker -> showPriceRange()
            is MoreFiltersEvent.ClearLocation -> push(uiState.copy(selectedLocations = emptyList()))
            is MoreFiltersEvent.ClearPhone -> push(uiState.copy(selectedPhone = null))
            is MoreFiltersEvent.ClearPriceFrom -> push(uiState.copy(priceFrom = null))
            is MoreFiltersEvent.ClearPriceTo -> push(uiState.copy(priceTo = null))
            is MoreFiltersEvent.ApplyFilters -> applyFilters()
            is MoreFiltersEvent.ClearFilters -> clearFilters()
            is MoreFiltersEvent.NavigateBack -> navigate(MoreFiltersEffect.NavigateBack)
        }
    }

    private fun initialize(paramsJson: String) {
        // Only the first Initialize takes effect. A later call, including one with a different
        // paramsJson, is ignored. If decoding throws on malformed JSON, the flag stays false and a
        // later call can retry.
        if (uiState.isInitialized) return

        val params = Json.decodeFromString<MoreFiltersParams>(paramsJson)
        val filters = params.filters
        val activeFilters = params.activeFilters
        val texts = params.screenTexts // Может быть null

        // Создаем объект текстов для UI
        val uiTexts = FilterMoreTexts(
            title = texts?.title ?: "",
            buttonClear = texts?.buttonReset ?: "",
            buttonApply = texts?.buttonApply ?: "",
            keywordLabel = filters.keyword?.label ?: "",
            keywordPlaceholder = filters.keyword?.placeholder ?: "",
            locationLabel = filters.location?.label ?: "",
            locationPlaceholder = filters.location?.placeholder ?: "",
            phoneLabel = filters.phone?.label ?: "",
            phonePlaceholder = filters.phone?.placeholder ?: "",
            priceLabel = filters.price?.label ?: "",
            priceFromPlaceholder = filters.price?.labelFrom ?: "",
            priceToPlaceholder = filters.price?.labelTo ?: ""
        )

        // Парсим активные фильтры для отображения
        push(
            uiState.copy(
                isInitialized = true,
                isLoading = false,
                currentFilters = activeFilters,
                keyword = activeFilters.keyword ?: "",
                selectedLocations = activeFilters.locations,
                selectedPhone = activeFilters.phone,
                priceFrom = activeFilters.priceMin?.toLong()?.toString(),
                priceTo = activeFilters.priceMax?.toLong()?.toString(),
                availableLocations = filters.location?.options ?: emptyList(),
                availablePhones = filters.phone?.options ?: emptyList(),
                currencySymbol = filters.price?.currencySymbol ?: "",
                texts = uiTexts,
                bottomSheetTexts = params.bottomSheetTexts
            )
        )
    }

    /**
     * The keyword and both prices are stored exactly as typed, including blank or non-numeric
     * text. Cleanup happens only in applyFilters.
     */
    fun updateKeyword(keyword: String?) {
        push(uiState.copy(keyword = keyword))
    }

    fun updatePriceFrom(price: String?) {
        push(uiState.copy(priceFrom = price))
    }

    fun updatePriceTo(price: String?) {
        push(uiState.copy(priceTo = price))
    }

    fun selectLocations(locations: List<FilterOption>) {
        push(uiState.copy(selectedLocations = locations))
    }
    /**
     * The phone picker returns a label, but state holds the option key. For an option with key "w"
     * and label "Work", an input of "Work" stores "w". A value that matches no label is stored
     * unchanged, and null clears the selection.
     */
    fun selectPhone(phone: String?) {
        val phoneKey = phone?.let {
            // Находим key по label
            uiState.availablePhones.find { it.label == phone }?.key ?: phone
        }

        push(uiState.copy(selectedPhone = phoneKey))
    }



    /**
     * Turns the edited fields into the filter object, persists it, and only then emits it to the
     * caller.
     */
    fun applyFilters() {

        val updatedFilters = uiState.currentFilters.copy(
            keyword = uiState.keyword?.takeIf { it.isNotBlank() },
            locations = uiState.selectedLocations,
            phone = uiState.selectedPhone,
            priceMin = uiState.priceFrom?.toDoubleOrNull(),
            priceMax = uiState.priceTo?.toDoubleOrNull()
        )


        repository.saveFilter(updatedFilters)

        navigate(MoreFiltersEffect.ApplyFilters(updatedFilters))
    }

    /**
     * Resets only the on-screen fields. Nothing is saved or emitted, and currentFilters is
     * untouched, so the cleared values take effect only if the user then applies.
     */
    fun clearFilters(){
        analytics?.trackMoreFiltersReset()
        push(
            uiState.copy(
                keyword = null,
                selectedLocations = emptyList(),
                selectedPhone = null,
                priceFrom = null,
                priceTo = null
            )
        )
    }

    /**
     * Selected locations are passed as keys; the picker returns keys under "locationResult", which
     * the page maps back to options.
     */
    fun showLocationPicker() {
        navigate(
            MoreFiltersEffect.ShowLocationPicker(
                locations = uiState.availableLocations,
                selectedLocationKeys = uiState.selectedLocations.map { it.key },
                title = uiState.texts.locationLabel,
                btnApply = uiState.bottomSheetTexts?.multiSelect?.buttonApply ?: "",
                btnReset = uiState.bottomSheetTexts?.multiSelect?.buttonReset ?: ""
            )
        )
    }

    /**
     * This is the reverse of selectPhone. The picker works with labels, so the stored key is
     * turned back into its label, or kept as is if no option has that key. This sheet gets a reset
     * text but no apply text.
     */
    fun showPhonePicker() {
        // Находим label для текущего selectedPhone
        val currentLabel = uiState.selectedPhone?.let { selectedKey ->
            uiState.availablePhones.find { it.key == selectedKey }?.label ?: selectedKey
        }

        navigate(
            MoreFiltersEffect.ShowPhonePicker(
                phones = uiState.availablePhones.map { it.label },
                selectedPhone = currentLabel,
                title = uiState.texts.phoneLabel,
                btnReset = uiState.bottomSheetTexts?.singleSelect?.buttonReset ?: ""
            )
        )
    }

    /**
     * Both bounds are sent together, so the same sheet serves the "from" and "to" events.
     */
    fun showPriceRange() {
        navigate(
            MoreFiltersEffect.ShowPriceRange(
                priceFrom = uiState.priceFrom,
                priceTo = uiState.priceTo,
                title = uiState.texts.priceLabel,
                currencySymbol = uiState.currencySymbol,
                fromPlaceholder = uiState.texts.priceFromPlaceholder,
                toPlaceholder = uiState.texts.priceToPlaceholder,
                resetText = uiState.bottomSheetTexts?.singleSelect?.buttonReset ?: "",
                applyText = uiState.bottomSheetTexts?.priceApply ?: ""
            )
        )
    }
}

/**
 * Hosts the view model and forwards navigation effects to onNavigate. It listens on the navigation
 * controller's saved state for picker results and turns each one into an event. It also renders
 * the screen with callbacks that only send events.
 */
@Composable
fun MoreFiltersPage(
    createViewModel: () -> MoreFiltersViewModel,
    navController: NavController,
    paramsJson: String,
    onNavigate: (MoreFiltersEffect) -> Unit,
) {
    // createViewModel runs only when the owner has no existing instance, so state survives
    // recomposition.
    val viewModel = viewModel<MoreFiltersViewModel> { createViewModel() }
    val viewState = viewModel.provideUIState().collectAsState()

    // Keyed on paramsJson, but the initialize guard means only the first value is used.
    LaunchedEffect(paramsJson) {
        viewModel.onEvent(MoreFiltersEvent.Initialize(paramsJson))
    }

    // Effects emitted through navigate reach onNavigate through this subscription.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { onNavigate(it) }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<ArrayList<String>>(navController, "locationResult") { keys ->
            // Map the returned keys back to the matching available location options
            val selectedLocations = keys.mapNotNull { key ->
                viewState.value.availableLocations.find { it.key == key }
            }
            viewModel.onEvent(MoreFiltersEvent.SelectLocations(selectedLocations))
        }
    }

    LaunchedEffect(Unit) {
        // A null result is forwarded and clears the phone in selectPhone.
        viewModel.observeSavedStateNullable<String>(navController, "phoneResult") { phone ->
            viewModel.onEvent(MoreFiltersEvent.SelectPhone(phone))
        }
    }

    LaunchedEffect(Unit) {
        // Price results are passed through as raw strings; parsing is left to applyFilters.
        viewModel.observeSavedState<String>(navController, "priceFromResult") { value ->
            viewModel.onEvent(MoreFiltersEvent.UpdatePriceFrom(value))
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<String>(navController, "priceToResult") { value ->
            viewModel.onEvent(MoreFiltersEvent.UpdatePriceTo(value))
        }
    }

    // Screen state is rebuilt from the current view state on every recomposition, while texts are
    // passed separately.
    MoreFiltersScreen(
        state = viewState.value.toScreenState(),
        texts = viewState.value.texts,
        onKeywordChange = { viewModel.onEvent(MoreFiltersEvent.UpdateKeyword(it)) },
        onLocationClick = { viewModel.onEvent(MoreFiltersEvent.ShowLocationPicker) },
        onLocationClear = { viewModel.onEvent(MoreFiltersEvent.ClearLocation) },
        onPhoneClick = { viewModel.onEvent(MoreFiltersEvent.ShowPhonePicker) },
        onPhoneClear = { viewModel.onEvent(MoreFiltersEvent.ClearPhone) },
        onPriceFromClick = { viewModel.onEvent(MoreFiltersEvent.ShowPriceFromPicker) },
        onPriceFromClear = { viewModel.onEvent(MoreFiltersEvent.ClearPriceFrom) },
        onPriceToClick = { viewModel.onEvent(MoreFiltersEvent.ShowPriceToPicker) },
        onPriceToClear = { viewModel.onEvent(MoreFiltersEvent.ClearPriceTo) },
        onApply = { viewModel.onEvent(MoreFiltersEvent.ApplyFilters) },
        onClearAll = { viewModel.onEvent(MoreFiltersEvent.ClearFilters) },
        onBack = { viewModel.onEvent(MoreFiltersEvent.NavigateBack) },
    )
}

/**
 * Copies only the fields the screen renders. Texts, currency symbol and loading flags are left
 * out.
 */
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
