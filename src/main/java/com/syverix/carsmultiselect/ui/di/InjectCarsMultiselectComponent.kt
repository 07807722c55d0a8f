/*
 * Implements the component by giving each page a view-model factory. Each factory gathers the use
 * cases, the shared SelectionStore and new state and navigation managers for that screen. The
 * SelectionStore is cached in _scoped, so every page of one component instance shares one
 * selection. Use cases and dispatcher providers are rebuilt on each access.
 */
package com.syverix.carsmultiselect.ui.di

import androidx.compose.runtime.Composable
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository
import com.syverix.carsmultiselect.domain.usecase.GetCatalogUseCase
import com.syverix.carsmultiselect.ui.navigation.BrandNavTarget
import com.syverix.carsmultiselect.ui.navigation.ModelNavTarget
import com.syverix.carsmultiselect.ui.navigation.SearchNavTarget
import com.syverix.carsmultiselect.ui.screen.brand.BrandSelectNavigationManager
import com.syverix.carsmultiselect.ui.screen.brand.BrandSelectPage
import com.syverix.carsmultiselect.ui.screen.brand.BrandSelectStateManager
import com.syverix.carsmultiselect.ui.screen.brand.BrandSelectViewModel
import com.syverix.carsmultiselect.ui.screen.model.ModelSelectNavigationManager
import com.syverix.carsmultiselect.ui.screen.model.ModelSelectPage
import com.syverix.carsmultiselect.ui.screen.model.ModelSelectStateManager
import com.syverix.carsmultiselect.ui.screen.model.ModelSelectViewModel
import com.syverix.carsmultiselect.ui.screen.search.SearchNavigationManager
import com.syverix.carsmultiselect.ui.screen.search.SearchPage
import com.syverix.carsmultiselect.ui.screen.search.SearchStateManager
import com.syverix.carsmultiselect.ui.screen.search.SearchViewModel
import com.syverix.carsmultiselect.ui.store.SelectionStore
import me.tatarka.inject.internal.LazyMap

class InjectCarsMultiselectComponent(
    carsCatalogRepository: CarsCatalogRepository,
) : CarsMultiselectComponent(carsCatalogRepository) {
    // Holds the component-scoped instances, such as the shared SelectionStore.
    val _scoped: LazyMap = LazyMap()

    /**
     * This value is not cached: each read calls provideGetCatalog and returns a new
     * GetCatalogUseCase over the same repository.
     */
    val getCatalogUseCase: GetCatalogUseCase
        get() = provideGetCatalog(carsCatalogRepository)

    /**
     * Each read of this getter returns a new composable lambda. BrandSelectPage receives a factory
     * rather than a view model, so the page decides when to build the view model.
     */
    override val brandSelectPage: @Composable ((BrandNavTarget) -> Unit) -> Unit
        get() = { onNavigate ->
            BrandSelectPage(
                viewModelFactory = {
                    BrandSelectViewModel(
                        getCatalog = getCatalogUseCase,
                        store = selectionStore,
                        dispatchers = provideDispatcherProvider(),
                        uiStateM = BrandSelectStateManager(),
                        navManager = BrandSelectNavigationManager()
                    )
                }, onNavigate = onNavigate
            )
        }

    /**
     * The id and name reach ModelSelectPage as brandId and brandName. The brand values that the
     * page passes back into createModel are forwarded unchanged to the view model's constructor.
     */
    override val modelSelectPage: @Composable (Int, String, (ModelNavTarget) -> Unit) -> Unit
        get() = { id, name, onNavigate ->
            ModelSelectPage(
                createModel = { brandId, brandName ->
                    ModelSelectViewModel(
                        getCatalog = getCatalogUseCase,
                        store = selectionStore,
                        dispatchers = provideDispatcherProvider(),
                        uiStateM = ModelSelectStateManager(),
                        navManager = ModelSelectNavigationManager(),
                        brandId = brandId,
                        brandName = brandName,
                    )
                },
                brandId = id,
                brandName = name,
                onNavigate = onNavigate,
            )
        }

    /**
     * Both arguments may be null and reach SearchPage as number and text. The factory's initial
     * brand values become the view model's scopeBrandId and scopeBrandName.
     */
    override val searchPage: @Composable (Int?, String?, (SearchNavTarget) -> Unit) -> Unit
        get() = { id, name, onNavigate ->
            SearchPage(
                createViewModel = { initialBrandId, initialBrandName ->
                    SearchViewModel(
                        getCatalog = getCatalogUseCase,
                        store = selectionStore,
                        dispatchers = provideDispatcherProvider(),
                        uiStateM = SearchStateManager(),
                        navManager = SearchNavigationManager(),
                        scopeBrandId = initialBrandId,
                        scopeBrandName = initialBrandName,
                    )
                },
                number = id,
                text = name,
                onNavigate = onNavigate,
            )
        }

    /**
     * The lambda runs only on the first read for this key. After that, every read returns the same
     * store, so its ad-count use case and its MainScope are built once per component instance.
     */
    override val selectionStore: SelectionStore
        get() = _scoped.get("com.syverix.carsmultiselect.ui.store.SelectionStore") {
            provideSelectionStore(
                getCatalogUseCase,
                provideCountAds(carsCatalogRepository),
                provideStoreScope(),
            )
        }
}
