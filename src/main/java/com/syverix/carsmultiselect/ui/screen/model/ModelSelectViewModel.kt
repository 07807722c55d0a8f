/*
 * Drives a screen for picking car models within one brand. A view model merges an asynchronously
 * loaded catalog with a shared selection store into a single screen state, and a composable
 * creates that view model, renders its state and passes navigation targets on. Startup runs in
 * order: seed the brand's selection, launch the combine that pushes a new state on every change,
 * then start the first load. Events either change the store, which flows back through the combine,
 * or emit navigation targets.
 */
package com.syverix.carsmultiselect.ui.screen.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.domain.model.CarsCatalog
import com.syverix.carsmultiselect.domain.model.MultiselectSelection
import com.syverix.carsmultiselect.domain.usecase.GetCatalogUseCase
import com.syverix.carsmultiselect.ui.model.CountState
import com.syverix.carsmultiselect.ui.model.SelectionChip
import com.syverix.carsmultiselect.ui.navigation.CarsMultiselectEffect
import com.syverix.carsmultiselect.ui.navigation.ModelNavTarget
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
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.collectAsState
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

class ModelSelectViewModel(
    private val getCatalog: GetCatalogUseCase,
    private val store: SelectionStore,
    private val dispatchers: DispatcherProvider,
    override val uiStateM: ModelSelectStateManager,
    override val navManager: ModelSelectNavigationManager,
    private val brandId: Int,
    private val brandName: String,
) : ViewModel(), WithUIStateManger<ModelSelectState>, WithNavigationManager<ModelNavTarget> {

    /**
     * Null means a load is in progress. Otherwise it holds the use case's success or failure,
     * which buildState renders as content or an error.
     */
    private val catalogLoadState = MutableStateFlow<Result<CarsCatalog>?>(null)

    init {
        // An untouched brand starts out fully selected
        if (!store.selection.value.isBrandTouched(brandId)) {
            // At this point no catalog has loaded, so brandRef returns its minimal fallback brand.
            store.selectWholeBrand(brandRef())
        }

        // Whenever any of the four flows emits, buildState runs again with the latest value of
        // each, and the result is pushed as the new UI state. Collection lasts as long as
        // viewModelScope.
        viewModelScope.launch(dispatchers.default) {
            combine(
                catalogLoadState,
                store.selection,
                store.chips,
                store.applyCount,
            ) { catalogResult, selection, chips, applyCount ->
                buildState(catalogResult, selection, chips, applyCount)
            }.collect { state ->
                push(state)
            }
        }

        // catalogLoadState is a StateFlow, so the combine sees its latest value whichever
        // coroutine runs first.
        loadCatalog()
    }

    private fun loadCatalog() {
        // Resetting to null first makes the combine show the loading state during a reload or
        // retry.
        catalogLoadState.value = null
        viewModelScope.launch(dispatchers.default) {
            // If Load or Retry fires while a load is still running, both coroutines write here,
            // and whichever finishes last decides the state.
            val result = getCatalog()
            catalogLoadState.value = result
        }
    }

    fun onEvent(event: ModelSelectEvent) {
        when (event) {
            ModelSelectEvent.Load -> loadCatalog()

            ModelSelectEvent.Retry -> {
                loadCatalog()
                // Unlike Load, Retry also asks the store to recompute the apply count.
                store.refreshCount()
            }

            // If the catalog is not loaded, the store receives the fallback brand from brandRef.
            ModelSelectEvent.ToggleSelectAll -> store.selectAllInBrand(brandRef())

            is ModelSelectEvent.ToggleModel -> store.toggleModel(event.model, brandRef())

            ModelSelectEvent.OpenSearch -> navManager.navigate(ModelNavTarget.OpenSearch(brandId, brandName))

            is ModelSelectEvent.RemoveChip -> store.removeChip(event.chip)

            ModelSelectEvent.Reset -> store.reset()

            ModelSelectEvent.Apply -> {
                // The selection is read when the event arrives and converted into both the count
                // query and the applied categories passed to the effect.
                navManager.navigate(
                    ModelNavTarget.Effect(
                        CarsMultiselectEffect.ApplySelection(
                            query = store.selection.value.toCountQuery(),
                            applied = store.selection.value.toAppliedCategories(),
                        ),
                    ),
                )
            }

            ModelSelectEvent.Back -> navManager.navigate(ModelNavTarget.Effect(CarsMultiselectEffect.NavigateBack))
        }
    }

    // Falls back to a minimal brand while the catalog is not loaded or failed
    fun brandRef(): CarBrand {
        // getOrNull gives null both while loading and after a failure, so both cases fall back.
        val catalog = catalogLoadState.value?.getOrNull()
        // The fallback also covers a loaded catalog that lacks the brand. For example, brandId 7
        // gives CarBrand(7, brandName, null, 0, "").
        return catalog?.findBrand(brandId) ?: CarBrand(brandId, brandName, null, 0, "")
    }

    fun buildState(
        catalogResult: Result<CarsCatalog>?,
        selection: MultiselectSelection,
        chips: ImmutableList<SelectionChip>,
        applyCount: CountState,
    ): ModelSelectState {
        // While loading, only the selection-derived flags, chips and counts are filled in. The
        // model lists and texts keep ModelSelectState's defaults.
        if (catalogResult == null) {
            return ModelSelectState(
                isLoading = true,
                brandName = brandName,
                isSelectAll = selection.isBrandWholeSelected(brandId),
                isSelectAllPartial = selection.isBrandPartiallySelected(brandId),
                chips = chips,
                selectedCount = selection.chipCount,
                applyCount = applyCount,
            )
        }

        return catalogResult.fold(
            onSuccess = { catalog ->
                val section = catalog.modelSection(brandId)
                ModelSelectState(
                    isError = false,
                    isLoading = false,
                    brandName = brandName,
                    uiTexts = catalog.uiTexts,
                    showPopularBlock = section.showPopularBlock,
                    isSelectAll = selection.isBrandWholeSelected(brandId),
                    isSelectAllPartial = selection.isBrandPartiallySelected(brandId),
                    selectAllAdsCountStr = catalog.findBrand(brandId)?.adsCountStr.orEmpty(),
                    popular = section.popular.map {
                        // Each row gets its selected flag from the selection by brand and model
                        // id. The same lookup is applied to the full list below.
                        ModelRow(it, selection.isModelRowSelected(brandId, it.id))
                    }.toImmutableList(),
                    all = section.all.map {
                        ModelRow(it, selection.isModelRowSelected(brandId, it.id))
                    }.toImmutableList(),
                    chips = chips,
                    selectedCount = selection.chipCount,
                    applyCount = applyCount,
                    isLimitReached = selection.isAtLimit(store.amountLimit),
                )
            },
            onFailure = {
                ModelSelectState(
                    isError = true,
                    brandName = brandName,
                    isSelectAll = selection.isBrandWholeSelected(brandId),
                    isSelectAllPartial = selection.isBrandPartiallySelected(brandId),
                    chips = chips,
                    selectedCount = selection.chipCount,
                    applyCount = applyCount,
                )
            }
        )
    }
}

@Composable
fun ModelSelectPage(
    createModel: (brandId: Int, brandName: String) -> ModelSelectViewModel,
    brandId: Int,
    brandName: String,
    onNavigate: (ModelNavTarget) -> Unit,
) {
    // The factory runs only when the owner holds no instance of this class yet. Later brandId or
    // brandName values under the same owner reuse the first view model.
    val viewModel: ModelSelectViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        factory = viewModelFactory {
            initializer { createModel(brandId, brandName) }
        }
    )

    val state by viewModel.provideUIState().collectAsState()
    // Starts once when the page enters composition and is cancelled when it leaves. Meanwhile,
    // every navigation target the view model emits is forwarded to onNavigate.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { onNavigate(it) }
    }

    ModelSelectScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
