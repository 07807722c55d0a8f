package com.syverix.seller.card.internal.presentation.di

import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.seller.card.domain.analytics.SellerCardAnalytics
import com.syverix.seller.card.domain.repository.SellerCardRepository
import com.syverix.seller.card.internal.presentation.texts.SellerCardSheetTexts
import kotlin.reflect.KClass

/**
 * Предоставляет конкретную реализацию компонента.
 */
public fun KClass<SellerCardComponent>.create(
    repository: SellerCardRepository,
    authorizationChecker: AuthorizationChecker,
    sheetTexts: SellerCardSheetTexts,
    anonymousFavoriteService: AnonymousFavoriteService,
    featureToggleProvider: FeatureToggleProvider,
    analytics: SellerCardAnalytics?,
): SellerCardComponent =
    InjectSellerCardComponent(
        repository = repository,
        authorizationChecker = authorizationChecker,
        sheetTexts = sheetTexts,
        anonymousFavoriteService = anonymousFavoriteService,
        featureToggleProvider = featureToggleProvider,
        analytics = analytics,
    )
