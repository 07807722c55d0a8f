/*
 * Holds the dependencies shared by the promo publishing screen and builds its view model, leaving
 * the composable entry point to subclasses. provideViewModelFactory captures repository, analytics
 * and dispatchers once. It returns a function that makes a separate view model for each advert id
 * it is given. The subclass in this module calls it with the result of provideDispatcherProvider.
 */
package com.syverix.publishpromo.ui.di

import androidx.compose.runtime.Composable
import com.syverix.publishpromo.domain.repository.PublishPromoRepository
import com.syverix.publishpromo.ui.PromoPriceFormat
import com.syverix.publishpromo.ui.PublishPromoAnalytics
import com.syverix.publishpromo.ui.PublishPromoHost
import com.syverix.publishpromo.ui.screen.PublishPromoNavigationManager
import com.syverix.publishpromo.ui.screen.PublishPromoStateManager
import com.syverix.publishpromo.ui.screen.PublishPromoViewModel
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.dispatchers.DefaultDispatcherProvider
import com.aldenex.dispatchers.DispatcherProvider

/**
 * DI-контейнер для UI модуля публикации реклам (ручное DI).
 *
 * Собирает [PublishPromoViewModel] через [provideViewModelFactory] и отдаёт
 * [publishPromoScreenHost] для показа экрана.
 */
abstract class PublishPromoUiComponent(
    val repository: PublishPromoRepository,
    val analytics: PublishPromoAnalytics?,
    val loadingErrorStrings: LoadingErrorStrings,
    val priceFormat: PromoPriceFormat,
) {
    /**
     * Composable that shows the screen for one advert id and receives the given host; each
     * subclass decides how it is assembled.
     */
    abstract val publishPromoScreenHost: @Composable (adId: Long, host: PublishPromoHost) -> Unit

    /**
     * Returns a new DefaultDispatcherProvider on every call; nothing is cached here.
     */
    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()

    /**
     * Each call of the returned function creates its own PublishPromoStateManager and
     * PublishPromoNavigationManager, so two view models never share screen state. A null analytics
     * is passed through unchanged.
     */
    fun provideViewModelFactory(
        repository: PublishPromoRepository,
        analytics: PublishPromoAnalytics?,
        dispatchers: DispatcherProvider,
    ): (Long) -> PublishPromoViewModel = { id ->
        PublishPromoViewModel(
            advertId = id,
            repository = repository,
            uiStateM = PublishPromoStateManager(),
            navManager = PublishPromoNavigationManager(),
            analytics = analytics,
            dispatchers = dispatchers,
        )
    }
}
