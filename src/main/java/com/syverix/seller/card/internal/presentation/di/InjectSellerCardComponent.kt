/*
 * Builds the seller card view model factory from six dependencies given at construction. The
 * constructor forwards them unchanged to SellerCardComponent, where they become public properties.
 * The viewModelFactory getter wires those properties into provideViewModelFactory along with use
 * cases, a mapper and a dispatcher provider built on the spot. The create extension on
 * KClass<SellerCardComponent> returns an instance of this class.
 */
package com.syverix.seller.card.internal.presentation.di

import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.seller.card.domain.analytics.SellerCardAnalytics
import com.syverix.seller.card.domain.repository.SellerCardRepository
import com.syverix.seller.card.internal.presentation.SellerCardViewModel
import com.syverix.seller.card.internal.presentation.texts.SellerCardSheetTexts

/**
 * Реализация [SellerCardComponent], собирающая фабрику ViewModel.
 */
public class InjectSellerCardComponent(
    repository: SellerCardRepository,
    authorizationChecker: AuthorizationChecker,
    sheetTexts: SellerCardSheetTexts,
    anonymousFavoriteService: AnonymousFavoriteService,
    featureToggleProvider: FeatureToggleProvider,
    analytics: SellerCardAnalytics?,
) : SellerCardComponent(
    repository = repository,
    authorizationChecker = authorizationChecker,
    sheetTexts = sheetTexts,
    anonymousFavoriteService = anonymousFavoriteService,
    featureToggleProvider = featureToggleProvider,
    analytics = analytics,
) {

    /**
     * The getter runs on every read, so each read builds new use cases, mapper and dispatcher
     * provider. View models made by one returned lambda, say for seller ids 7 and 9, share those
     * instances, while a second read gives a separate set.
     */
    public override val viewModelFactory: (Int) -> SellerCardViewModel
        get() = provideViewModelFactory(
            getSellerProfileUseCase = provideGetSellerProfileUseCase(repository),
            getSellerItemsUseCase = provideGetSellerItemUseCase(repository),
            checkFavoriteSearchUseCase = provideCheckFavoriteSearchUseCase(repository),
            toggleFavoriteSearchUseCase = provideToggleFavoriteSearchUseCase(repository),
            mapper = provideMapper(),
            authorizationChecker = authorizationChecker,
            sheetTexts = sheetTexts,
            anonymousFavoriteService = anonymousFavoriteService,
            dispatchers = provideDispatcherProvider(),
            featureToggleProvider = featureToggleProvider,
            analytics = analytics,
        )
}
