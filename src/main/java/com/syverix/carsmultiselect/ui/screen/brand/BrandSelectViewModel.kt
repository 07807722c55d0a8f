/*
 * Runs the car-brand picker screen. It loads a catalog result into a local flow and combines it
 * with the shared selection store's selection, chips and apply count, rebuilding the whole screen
 * state on every change. User events either change the store, reload the catalog, or send
 * navigation targets through the navigation manager. The composable page collects that state and
 * passes each navigation target to its caller.
 */
package com.syverix.carsmultiselect.ui.screen.brand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.domain.model.CarsCatalog
import com.syverix.carsmultiselect.domain.model.MultiselectSelection
import com.syverix.carsmultiselect.domain.usecase.GetCatalogUseCase
import com.syverix.carsmultiselect.ui.mapper.toBrandRow
import com.syverix.carsmultiselect.ui.model.CountState
import com.syverix.carsmultiselect.ui.model.SelectionChip
import com.syverix.carsmultiselect.ui.navigation.BrandNavTarget
import com.syverix.carsmultiselect.ui.navigation.CarsMultiselectEffect
import com.syverix.carsmultiselect.ui.store.SelectionStore
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.push
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

class BrandSelectViewModel(
    private val getCatalog: GetCatalogUseCase,
    private val store: SelectionStore,
    private val dispatchers: DispatcherProvider,
    override val uiStateM: BrandSelectStateManager,
    override val navManager: BrandSelectNavigationManager,
) : ViewModel(), WithUIStateManger<BrandSelectState>, WithNavigationManager<BrandNavTarget> {

    // null while the catalog is being loaded
    private val catalogLoadState = MutableStateFlow<Result<CarsCatalog>?>(null)

    init {
        // combine emits nothing until each of the four flows has produced a value; after that, a
        // change in any one of them rebuilds and pushes a complete new state.
        viewModelScope.launch(dispatchers.default) {
            combine(
                catalogLoadState,
                store.selection,
                store.chips,
                store.applyCount,
            ) { result, selection, chips, applyCount ->
                buildState(result, selection, chips, applyCount)
            }.collect { newState -> push(newState) }
        }
        loadCatalog()
    }

    fun loadCatalog() {
        // Setting null before the fetch makes buildState report loading while it runs, so a retry
        // after a failure shows loading instead of the old error.
        catalogLoadState.value = null
        viewModelScope.launch(dispatchers.default) {
            catalogLoadState.value = getCatalog()
        }
    }

    fun onEvent(event: BrandSelectEvent) {
        when (event) {
            BrandSelectEvent.Load -> loadCatalog()
            BrandSelectEvent.Retry -> {
                loadCatalog()
                // Unlike Load, Retry also asks the store to refresh the apply count.
                store.refreshCount()
            }
            is BrandSelectEvent.ToggleBrand -> toggleBrand(event.brand)
            is BrandSelectEvent.OpenModels -> {
                // A brand with no models has no model list to open, so tapping it toggles the
                // whole brand instead.
                if (event.brand.hasModels) {
                    navManager.navigate(
                        BrandNavTarget.OpenModels(
                            brandId = event.brand.id,
                            brandName = event.brand.name,
                        )
                    )
                } else {
                    toggleBrand(event.brand)
                }
            }
            BrandSelectEvent.OpenSearch -> navManager.navigate(BrandNavTarget.OpenSearch)
            is BrandSelectEvent.RemoveChip -> store.removeChip(event.chip)
            BrandSelectEvent.Reset -> store.reset()
            // The selection is read from the store when the event arrives, not from the last
            // pushed state, and is turned into both a count query and the applied categories.
            BrandSelectEvent.Apply -> navManager.navigate(
                BrandNavTarget.Effect(
                    CarsMultiselectEffect.ApplySelection(
                        query = store.selection.value.toCountQuery(),
                        applied = store.selection.value.toAppliedCategories(),
                    )
                )
            )
            BrandSelectEvent.Back -> navManager.navigate(
                BrandNavTarget.Effect(CarsMultiselectEffect.NavigateBack)
            )
        }
    }

    /**
     * Only a brand that is already wholly selected gets deselected; a brand with just some models
     * picked, or none, becomes wholly selected.
     */
    fun toggleBrand(brand: CarBrand) {
        val current = store.selection.value
        if (current.isBrandWholeSelected(brand.id)) {
            store.deselectBrand(brand.id)
        } else {
            store.selectWholeBrand(brand)
        }
    }

    /**
     * Loading and error states still carry the chips and apply count, so those stay visible while
     * the catalog is missing.
     */
    fun buildState(
        catalogResult: Result<CarsCatalog>?,
        selection: MultiselectSelection,
        chips: ImmutableList<SelectionChip>,
        applyCount: CountState,
    ): BrandSelectState {
        if (catalogResult == null) {
            return BrandSelectState(isLoading = true, chips = chips, applyCount = applyCount)
        }
        if (catalogResult.isFailure) {
            return BrandSelectState(isError = true, chips = chips, applyCount = applyCount)
        }

        // getOrThrow cannot throw here because both the null case and the failure case have
        // already returned.
        val catalog = catalogResult.getOrThrow()
        val section = catalog.brandSection()
        return BrandSelectState(
            isLoading = false,
            isError = false,
            uiTexts = catalog.uiTexts,
            showPopularBlock = section.showPopularBlock,
            popular = section.popular
                .map { it.toBrandRow(isSelected = selection.isBrandWholeSelected(it.id)) }
                .toImmutableList(),
            all = section.all
                .map { it.toBrandRow(isSelected = selection.isBrandWholeSelected(it.id)) }
                .toImmutableList(),
            chips = chips,
            selectedCount = selection.chipCount,
            applyCount = applyCount,
            isLimitReached = selection.isAtLimit(store.amountLimit),
        )
    }
}

@Composable
fun BrandSelectPage(
    viewModelFactory: () -> BrandSelectViewModel,
    onNavigate: (BrandNavTarget) -> Unit
) {
    // The factory runs only when no instance exists for this owner; recompositions reuse the
    // stored view model.
    val viewModel = viewModel { viewModelFactory() }

    val uiState = viewModel.provideUIState().collectAsState()

    // Keyed on Unit, this starts forwarding navigation targets once and stops when the page leaves
    // composition.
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
