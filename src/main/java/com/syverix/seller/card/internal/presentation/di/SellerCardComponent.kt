/*
 * Holds the dependencies of the seller card screen and turns them into view models. The six
 * constructor arguments stay as public properties, and analytics may be null and is passed on as
 * is. Each provide method builds a new object on every call. The four use case providers take the
 * repository as an argument rather than reading the repository property, so a caller decides which
 * one is wrapped. provideViewModelFactory captures its arguments in a lambda that creates a
 * SellerCardViewModel for the seller id it receives. Subclasses supply viewModelFactory, which in
 * InjectSellerCardComponent calls these providers with the stored properties.
 */
package com.syverix.seller.card.internal.presentation.di

import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.seller.card.domain.analytics.SellerCardAnalytics
import com.syverix.seller.card.domain.repository.SellerCardRepository
import com.syverix.seller.card.domain.usecase.CheckFavoriteSearchUseCase
import com.syverix.seller.card.domain.usecase.GetSellerItemsUseCase
import com.syverix.seller.card.domain.usecase.GetSellerProfileUseCase
import com.syverix.seller.card.domain.usecase.ToggleFavoriteSearchUseCase
import com.syverix.seller.card.internal.presentation.SellerCardViewModel
import com.syverix.seller.card.internal.presentation.mapper.SellerCardPresentationMapper
import com.syverix.seller.card.internal.presentation.texts.SellerCardSheetTexts
import com.aldenex.dispatchers.DefaultDispatcherProvider
import com.aldenex.dispatchers.DispatcherProvider

/**
 * Компонент DI, предоставляющий зависимости.
 */
public abstract class SellerCardComponent(
    public val repository: SellerCardRepository,
    public val authorizationChecker: AuthorizationChecker,
    public val sheetTexts: SellerCardSheetTexts,
    public val anonymousFavoriteService: AnonymousFavoriteService,
    public val featureToggleProvider: FeatureToggleProvider,
    public val analytics: SellerCardAnalytics?,
) {
    /**
     * Создает Use Case.
     */
    public fun provideGetSellerItemUseCase(
        repository: SellerCardRepository
    ): GetSellerItemsUseCase = GetSellerItemsUseCase(repository)

    /**
     * Создает Use Case.
     */
    public fun provideGetSellerProfileUseCase(
        repository: SellerCardRepository
    ): GetSellerProfileUseCase = GetSellerProfileUseCase(repository)

    /**
     * Создает Use Case.
     */
    public fun provideCheckFavoriteSearchUseCase(
        repository: SellerCardRepository
    ): CheckFavoriteSearchUseCase = CheckFavoriteSearchUseCase(repository)

    /**
     * Создает Use Case.
     */
    public fun provideToggleFavoriteSearchUseCase(
        repository: SellerCardRepository
    ): ToggleFavoriteSearchUseCase = ToggleFavoriteSearchUseCase(repository)

    /**
     * Создает Mapper.
     */
    public fun provideMapper(): SellerCardPresentationMapper = SellerCardPresentationMapper()

    /**
     * Returns a new DefaultDispatcherProvider on each call. provideViewModelFactory hands the
     * provider it receives to every view model it creates, as dispatchers. So all view models from
     * one factory lambda share a single provider, while separate calls to this method give
     * separate ones.
     */
    public fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()

    /**
     * Создает фабрику [SellerCardViewModel] по идентификатору продавца,
     * корректно прокидывая зависимости.
     */
    public fun provideViewModelFactory(
        getSellerProfileUseCase: GetSellerProfileUseCase,
        getSellerItemsUseCase: GetSellerItemsUseCase,
        checkFavoriteSearchUseCase: CheckFavoriteSearchUseCase,
        toggleFavoriteSearchUseCase: ToggleFavoriteSearchUseCase,
        mapper: SellerCardPresentationMapper,
        authorizationChecker: AuthorizationChecker,
        sheetTexts: SellerCardSheetTexts,
        anonymousFavoriteService: AnonymousFavoriteService,
        dispatchers: DispatcherProvider,
        featureToggleProvider: FeatureToggleProvider,
        analytics: SellerCardAnalytics?,
    ): (Int) -> SellerCardViewModel = { sellerId ->
        SellerCardViewModel(
            sellerId = sellerId,
            getSellerProfileUseCase = getSellerProfileUseCase,
            getSellerItemsUseCase = getSellerItemsUseCase,
            checkFavoriteSearchUseCase = checkFavoriteSearchUseCase,
            toggleFavoriteSearchUseCase = toggleFavoriteSearchUseCase,
            mapper = mapper,
            authorizationChecker = authorizationChecker,
            sheetTexts = sheetTexts,
            anonymousFavoriteService = anonymousFavoriteService,
            dispatchers = dispatchers,
            featureToggleProvider = featureToggleProvider,
            analytics = analytics,
        )
    }

    /**
     * Фабрика [SellerCardViewModel] по идентификатору продавца.
     * Переопределяется в реализациях [SellerCardComponent].
     */
    public abstract val viewModelFactory: (Int) -> SellerCardViewModel
}
