/*
 * Builds the search screen's state for picking car brands and models. Typed text, a 300 ms
 * debounced copy of it and the loaded catalog are combined with the selection store's selection,
 * chips and apply count, and every emission rebuilds a full SearchState that is pushed to the UI
 * state manager. Events either update the query, change the shared SelectionStore or send
 * navigation targets through the navigation manager, so selection state lives in the store rather
 * than here.
 */
package com.syverix.carsmultiselect.ui.screen.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.domain.model.CarsCatalog
import com.syverix.carsmultiselect.domain.model.MultiselectSelection
import com.syverix.carsmultiselect.domain.model.MultiselectUiTexts
import com.syverix.carsmultiselect.domain.usecase.GetCatalogUseCase
import com.syverix.carsmultiselect.ui.model.CountState
import com.syverix.carsmultiselect.ui.model.SelectionChip
import com.syverix.carsmultiselect.ui.navigation.CarsMultiselectEffect
import com.syverix.carsmultiselect.ui.navigation.SearchNavTarget
import com.syverix.carsmultiselect.ui.screen.brand.BrandRow
import com.syverix.carsmultiselect.ui.store.SelectionStore
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.push
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SearchViewModel(
    private val getCatalog: GetCatalogUseCase,
    private val store: SelectionStore,
    private val dispatchers: DispatcherProvider,
    override val uiStateM: SearchStateManager,
    override val navManager: SearchNavigationManager,
    private val scopeBrandId: Int?,
    private val scopeBrandName: String?,
) : ViewModel(), WithUIStateManger<SearchState>, WithNavigationManager<SearchNavTarget> {

    /**
     * Holds the raw text as typed; it feeds the isSuggesting flag at once, while searching waits
     * for the debounced copy below.
     */
    private val queryFlow = MutableStateFlow("")
    private val debouncedQueryFlow = MutableStateFlow("")
    /**
     * Stays null until the catalog loads, and also stays null if loading fails.
     */
    private val catalogFlow = MutableStateFlow<CarsCatalog?>(null)

    init {
        viewModelScope.launch(dispatchers.default) {
            // The inner combine packs the three local flows into one Triple, so the outer combine
            // has four sources; a change in any of them rebuilds the whole state.
            combine(
                combine(queryFlow, debouncedQueryFlow, catalogFlow) { query, debounced, catalog ->
                    Triple(query, debounced, catalog)
                },
                store.selection,
                store.chips,
                store.applyCount,
            ) { query, selection, chips, applyCount ->
                buildState(query.first, query.second, query.third, selection, chips, applyCount)
            }.collect { push(it) }
        }
        // The collector is launched before loading starts, so the catalog's later arrival in
        // catalogFlow triggers a fresh state.
        loadCatalog()
        observeQuery()
    }

    private fun loadCatalog() {
        viewModelScope.launch(dispatchers.default) {
            // A failed result becomes null here, leaving no suggestions and default UI texts.
            getCatalog().getOrNull().let { catalogFlow.value = it }
        }
    }

    fun observeQuery() {
        viewModelScope.launch(dispatchers.default) {
            // Typing "b", "bm", "bmw" within 300 ms of each other lets only "bmw" through, once
            // typing pauses for 300 ms.
            queryFlow.debounce(300).collect { debouncedQueryFlow.value = it }
        }
    }

    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.QueryChanged -> queryFlow.value = event.query

            is SearchEvent.ToggleBrand -> toggleBrand(event.brand)

            is SearchEvent.ToggleModel ->
                store.toggleModel(event.model, event.brand)

            is SearchEvent.OpenModels ->
                if (event.brand.hasModels) {
                    // Brands that have models open their own models screen; brands without models
                    // are toggled in place.
                    navManager.navigate(
                        SearchNavTarget.OpenModels(event.brand.id, event.brand.name),
                    )
                } else {
                    toggleBrand(event.brand)
                }

            is SearchEvent.RemoveChip -> store.removeChip(event.chip)

            SearchEvent.Reset -> store.reset()

            // Reads the store's selection at the moment Apply is sent and turns it into both the
            // count query and the applied categories.
            SearchEvent.Apply -> navManager.navigate(
                SearchNavTarget.Effect(
                    CarsMultiselectEffect.ApplySelection(
                        store.selection.value.toCountQuery(),
                        store.selection.value.toAppliedCategories(),
                    ),
                ),
            )

            SearchEvent.Back -> navManager.navigate(
                SearchNavTarget.Effect(CarsMultiselectEffect.NavigateBack),
            )
        }
    }

    /**
     * A brand that is only partly selected counts as not whole, so tapping it selects the whole
     * brand instead of clearing it.
     */
    private fun toggleBrand(brand: CarBrand) =
        if (store.selection.value.isBrandWholeSelected(brand.id)) {
            store.deselectBrand(brand.id)
        } else {
            store.selectWholeBrand(brand)
        }

    private fun buildState(
        query: String,
        debouncedQuery: String,
        catalog: CarsCatalog?,
        selection: MultiselectSelection,
        chips: ImmutableList<SelectionChip>,
        applyCount: CountState,
    ): SearchState {
        // Uses the raw query, not the debounced one, so "  ab " trims to 2 characters and gives
        // false, while suggestions may still show results for an older debounced value.
        val canSearch = query.trim().length >= 3
        // The same scopeBrandId given to the constructor narrows every search and is also copied
        // into each state.
        val suggestions = catalog?.search(query = debouncedQuery, scopeBrandId = scopeBrandId)
        val scopedBrands = suggestions?.brands.orEmpty().map { brand ->
            BrandRow(brand, selection.isBrandWholeSelected(brand.id))
        }.toImmutableList()
        val models = suggestions?.models.orEmpty().map { model ->
            SearchModelRow(
                model = model,
                // Placeholder brand when the catalog does not know the model's brand
                brand = catalog?.findBrand(model.brandId)
                    ?: CarBrand(model.brandId, "", null, 0, ""),
                isSelected = selection.isModelSelected(model.brandId, model.id),
            )
        }.toImmutableList()

        return SearchState(
            query = query,
            scopeBrandId = scopeBrandId,
            scopeBrandName = scopeBrandName,
            uiTexts = catalog?.uiTexts ?: MultiselectUiTexts(),
            isSuggesting = canSearch,
            brandSuggestions = scopedBrands,
            modelSuggestions = models,
            chips = chips,
            selectedCount = selection.chipCount,
            applyCount = applyCount,
            isLimitReached = selection.isAtLimit(store.amountLimit),
        )
    }
}
