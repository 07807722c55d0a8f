@file:JvmName("InjectPublishPromoUiComponentKt")

package com.syverix.publishpromo.ui.di

import com.syverix.publishpromo.domain.repository.PublishPromoRepository
import com.syverix.publishpromo.ui.PromoPriceFormat
import com.syverix.publishpromo.ui.PublishPromoAnalytics
import com.aldenex.compose.LoadingErrorStrings
import kotlin.reflect.KClass

/**
 * Создаёт [PublishPromoUiComponent] для [KClass].
 */
fun KClass<PublishPromoUiComponent>.create(
    repository: PublishPromoRepository,
    analytics: PublishPromoAnalytics?,
    loadingErrorStrings: LoadingErrorStrings,
    priceFormat: PromoPriceFormat,
): PublishPromoUiComponent = InjectPublishPromoUiComponent(repository, analytics, loadingErrorStrings, priceFormat)
