/*
 * Declares the dependency graph for the car multiselect feature from one CarsCatalogRepository.
 * Provider methods build the dispatchers, the catalog and ad-count use cases, a coroutine scope
 * and the SelectionStore. The abstract members leave the store and three Compose page entry points
 * to a subclass. Each page lambda takes a navigation callback, so screens pass targets upward
 * rather than navigating themselves.
 */
package com.syverix.carsmultiselect.ui.di

import androidx.compose.runtime.Composable
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository
import com.syverix.carsmultiselect.domain.usecase.CountAdsUseCase
import com.syverix.carsmultiselect.domain.usecase.GetCatalogUseCase
import com.syverix.carsmultiselect.ui.navigation.BrandNavTarget
import com.syverix.carsmultiselect.ui.navigation.ModelNavTarget
import com.syverix.carsmultiselect.ui.navigation.SearchNavTarget
import com.syverix.carsmultiselect.ui.store.SelectionStore
import com.aldenex.dispatchers.DefaultDispatcherProvider
import com.aldenex.dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

abstract class CarsMultiselectComponent(
    val carsCatalogRepository: CarsCatalogRepository,
) {
    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()

    fun provideGetCatalog(repo: CarsCatalogRepository): GetCatalogUseCase =
        GetCatalogUseCase(repo)

    fun provideCountAds(repo: CarsCatalogRepository): CountAdsUseCase =
        CountAdsUseCase(repo)

    /**
     * MainScope pairs a SupervisorJob with the Main dispatcher, so every scope built here runs
     * until something cancels it.
     */
    fun provideStoreScope(): CoroutineScope = MainScope()

    fun provideSelectionStore(
        getCatalog: GetCatalogUseCase,
        countAds: CountAdsUseCase,
        scope: CoroutineScope,
    ): SelectionStore = SelectionStore(getCatalog, countAds, scope)

    abstract val selectionStore: SelectionStore

    abstract val searchPage: @Composable (Int?, String?, (SearchNavTarget) -> Unit) -> Unit
    abstract val brandSelectPage: @Composable ((BrandNavTarget) -> Unit) -> Unit
    abstract val modelSelectPage: @Composable (Int, String, (ModelNavTarget) -> Unit) -> Unit
}
