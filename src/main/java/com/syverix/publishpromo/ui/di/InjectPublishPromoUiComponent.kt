/*
 * Takes the repository, analytics, strings and price format inherited from the base class and
 * turns them into a composable screen entry point. The screen host lambda gives
 * PublishPromoScreenHost three things: a view-model factory built with the base class helpers, the
 * advert id and the host.
 */
package com.syverix.publishpromo.ui.di

import androidx.compose.runtime.Composable
import com.syverix.publishpromo.domain.repository.PublishPromoRepository
import com.syverix.publishpromo.ui.PromoPriceFormat
import com.syverix.publishpromo.ui.PublishPromoAnalytics
import com.syverix.publishpromo.ui.PublishPromoHost
import com.syverix.publishpromo.ui.PublishPromoScreenHost
import com.syverix.publishpromo.ui.screen.PublishPromoViewModel
import com.aldenex.compose.LoadingErrorStrings

/**
 * Реализация [PublishPromoUiComponent].
 */
class InjectPublishPromoUiComponent(
    repository: PublishPromoRepository,
    analytics: PublishPromoAnalytics?,
    loadingErrorStrings: LoadingErrorStrings,
    priceFormat: PromoPriceFormat,
) : PublishPromoUiComponent(repository, analytics, loadingErrorStrings, priceFormat) {

    /**
     * This is a getter, not a stored value. Each read builds a new factory lambda and a new
     * DefaultDispatcherProvider, while repository and analytics stay the instances passed to the
     * constructor.
     */
    val viewModelFactory: (Long) -> PublishPromoViewModel
        get() = provideViewModelFactory(
            repository = repository,
            analytics = analytics,
            dispatchers = provideDispatcherProvider(),
        )

    /**
     * Each read returns a new lambda. That lambda reads viewModelFactory again every time it runs,
     * so every invocation gets its own dispatcher provider.
     */
    override val publishPromoScreenHost: @Composable (adId: Long, host: PublishPromoHost) -> Unit
        get() = { adId, host ->
            PublishPromoScreenHost(
                createViewModel = viewModelFactory,
                strings = loadingErrorStrings,
                format = priceFormat,
                advertId = adId,
                host = host,
            )
        }
}
