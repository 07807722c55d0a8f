/*
 * Assembles the seller cabinet screens from one set of shared collaborators given at construction:
 * a repository, string provider, feature toggles, loading-error strings and two nullable analytics
 * trackers. Screens are built in one of two ways. For some, the caller gets a state manager and a
 * navigation manager from separate provide methods and passes them into a view model provider, so
 * the caller decides which instances are paired. For the rest, a provider returns a lambda that
 * builds a fresh state manager and navigation manager on every call and takes that screen's
 * parameters as its argument. A concrete subclass must supply every composable page slot and the
 * two factory properties declared at the end.
 */
package com.syverix.sellercabinet.ui.di

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.sellercabinet.domain.analytics.PromotionRecommendationAnalyticsTracker
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetNavigationManager
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetParams
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetStateManager
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersEffect
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersNavigationManager
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersStateManager
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersViewModel
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetParams
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetNavigationManager
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetStateManager
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetNavigationManager
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetStateManager
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEffect
import com.syverix.sellercabinet.ui.screen.myads.MyAdsNavigationManager
import com.syverix.sellercabinet.ui.screen.myads.MyAdsStateManager
import com.syverix.sellercabinet.ui.screen.myads.MyAdsViewModel
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionEffect
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionStateManager
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionViewModel
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyStateManager
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyViewModel
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededStateManager
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyParams
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyStateManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyViewModel
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingParams
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingStateManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingViewModel
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryEffect
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryNavigationManager
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryParams
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryStateManager
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryViewModel
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsEffect
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsNavigationManager
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsParams
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsStateManager
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsViewModel
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixNavigationManager
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixParams
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixStateManager
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixViewModel
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixNavigationManager
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixStateManager
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixViewModel
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixNavigationManager
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixStateManager
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixViewModel
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoNavigationManager
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoParams
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoStateManager
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoViewModel
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.dispatchers.DefaultDispatcherProvider
import com.aldenex.dispatchers.DispatcherProvider

/**
 * Factory methods and composable pages for the seller cabinet feature.
 */
abstract class SellerCabinetUiComponent(
    val repository: SellerCabinetRepository,
    val stringProvider: SellerCabinetStringProvider,
    val analytics: SellerCabinetAnalytics?,
    val featureToggleProvider: FeatureToggleProvider,
    val loadingErrorStrings: LoadingErrorStrings,
    val recommendationAnalytics: PromotionRecommendationAnalyticsTracker?
) {
    /**
     * Provides dispatcher used by UI view models.
     */
    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()

    /**
     * Returns a new instance on every call, so the state manager must be created once and that
     * same object handed to provideViewModel. If the caller calls this again, the second object is
     * unrelated to the one the view model holds.
     */
    fun provideStateManager(): MyAdsStateManager = MyAdsStateManager()

    /**
     * Like the state manager, this creates a new object per call, so the instance given to
     * provideViewModel is the only one wired to that view model.
     */
    fun provideNavigationManager(): MyAdsNavigationManager =
        MyAdsNavigationManager()

    /**
     * Every dependency arrives as a parameter, and the parameter names shadow the constructor
     * properties of the same name. Inside the body, repository, stringProvider,
     * featureToggleProvider and analytics therefore mean the arguments, not the component's
     * fields, and a caller may pass different objects. The state and navigation managers are
     * handed to the view model under the names uiStateM and navManager. A null analytics is passed
     * through unchanged. For dispatchers, provideDispatcherProvider returns a new
     * DefaultDispatcherProvider on each call.
     */
    fun provideViewModel(
        repository: SellerCabinetRepository,
        stateManager: MyAdsStateManager,
        navigationManager: MyAdsNavigationManager,
        stringProvider: SellerCabinetStringProvider,
        featureToggleProvider: FeatureToggleProvider,
        analytics: SellerCabinetAnalytics?,
        dispatchers: DispatcherProvider
    ): MyAdsViewModel =
        MyAdsViewModel(
            repository = repository,
            uiStateM = stateManager,
            navManager = navigationManager,
            stringProvider = stringProvider,
            featureToggleProvider = featureToggleProvider,
            analytics = analytics,
            dispatchers = dispatchers
        )

    /**
     * Creates a fresh state manager per call. Pair it with one navigation manager and pass both to
     * provideSelectPromotionViewModel.
     */
    fun provideSelectPromotionStateManager(): SelectPromotionStateManager =
        SelectPromotionStateManager()

    /**
     * Creates a fresh navigation manager per call for the select-promotion view model.
     */
    fun provideSelectPromotionNavigationManager(): SelectPromotionNavigationManager =
        SelectPromotionNavigationManager()

    /**
     * Unlike the my-ads provider, this takes no string provider or dispatcher provider. Both
     * analytics parameters may be null and are forwarded as given. The recommendation tracker is
     * passed separately from the general analytics.
     */
    fun provideSelectPromotionViewModel(
        repository: SellerCabinetRepository,
        stateManager: SelectPromotionStateManager,
        navigationManager: SelectPromotionNavigationManager,
        featureToggleProvider: FeatureToggleProvider,
        analytics: SellerCabinetAnalytics?,
        recommendationAnalytics: PromotionRecommendationAnalyticsTracker?
    ): SelectPromotionViewModel =
        SelectPromotionViewModel(
            repository = repository,
            uiStateM = stateManager,
            navManager = navigationManager,
            featureToggleProvider = featureToggleProvider,
            analytics = analytics,
            recommendationAnalytics = recommendationAnalytics
        )

    /**
     * The lambda captures repository and analytics once, when this method runs, so every view
     * model it later creates shares those two objects. Each invocation builds its own
     * PackageApplyStateManager and PackageApplyNavigationManager, so two view models from the same
     * lambda share no screen state. The lambda's Long argument is named adId but is handed to the
     * view model as packageId. For example, calling the returned lambda with 42 yields a view
     * model whose packageId is 42.
     */
    fun providePackageApplyViewModelFactory(
        repository: SellerCabinetRepository,
        analytics: SellerCabinetAnalytics?
    ): (Long) -> PackageApplyViewModel = { adId ->
        PackageApplyViewModel(
            repository = repository,
            uiStateM = PackageApplyStateManager(),
            navManager = PackageApplyNavigationManager(),
            packageId = adId,
            analytics = analytics
        )
    }

    /**
     * The returned lambda takes the whole WalletApplyParams and forwards it untouched as params.
     * The repository, string provider and nullable analytics are captured at creation time and
     * shared by every view model the lambda builds. The state and navigation managers are created
     * anew for each call.
     */
    fun provideWalletApplyViewModelFactory(
        repository: SellerCabinetRepository,
        stringProvider: SellerCabinetStringProvider,
        analytics: SellerCabinetAnalytics?
    ): (WalletApplyParams) -> WalletApplyViewModel = { params ->
        WalletApplyViewModel(
            repository = repository,
            uiStateM = WalletApplyStateManager(),
            navManager = WalletApplyNavigationManager(),
            params = params,
            stringProvider = stringProvider,
            analytics = analytics
        )
    }

    /**
     * This factory captures the most collaborators of any provider here: repository, strings, both
     * nullable trackers and a dispatcher provider. Because dispatchers is captured once, all
     * wallet-pricing view models built by one lambda run on the same DispatcherProvider instance.
     * Each call still gets its own state and navigation manager.
     */
    fun provideWalletPricingViewModelFactory(
        repository: SellerCabinetRepository,
        stringProvider: SellerCabinetStringProvider,
        analytics: SellerCabinetAnalytics?,
        recommendationAnalytics: PromotionRecommendationAnalyticsTracker?,
        dispatchers: DispatcherProvider
    ): (WalletPricingParams) -> WalletPricingViewModel = { params ->
        WalletPricingViewModel(
            repository = repository,
            uiStateM = WalletPricingStateManager(),
            navManager = WalletPricingNavigationManager(),
            params = params,
            stringProvider = stringProvider,
            analytics = analytics,
            recommendationAnalytics = recommendationAnalytics,
            dispatchers = dispatchers
        )
    }

    /**
     * The returned lambda has exactly the function type of the abstract
     * applyPackageSheetViewModelFactory property. A subclass can therefore implement that property
     * with this method's result. Each call to the lambda builds a view model with new managers,
     * the given params, and the captured repository, strings and analytics.
     */
    fun provideApplyPackageSheetViewModelFactory(
        repository: SellerCabinetRepository,
        stringProvider: SellerCabinetStringProvider,
        analytics: SellerCabinetAnalytics?
    ): (ApplyPackageSheetParams) -> ApplyPackageSheetViewModel = { params ->
        ApplyPackageSheetViewModel(
            repository = repository,
            uiStateM = ApplyPackageSheetStateManager(),
            navManager = ApplyPackageSheetNavigationManager(),
            params = params,
            stringProvider = stringProvider,
            analytics = analytics
        )
    }

    /**
     * The return type matches the abstract packageLimitExceededViewModelFactory property, so a
     * subclass can back that property with this method. Only the repository and nullable analytics
     * are captured; params are supplied per call and the managers are new each time.
     */
    fun providePackageLimitExceededViewModelFactory(
        repository: SellerCabinetRepository,
        analytics: SellerCabinetAnalytics?
    ): (PackageLimitExceededParams) -> PackageLimitExceededViewModel = { params ->
        PackageLimitExceededViewModel(
            repository = repository,
            uiStateM = PackageLimitExceededStateManager(),
            navManager = PackageLimitExceededNavigationManager(),
            params = params,
            analytics = analytics
        )
    }

    /**
     * Creates a new more-filters state manager on each call. Keep the instance and pass it to
     * provideMoreFiltersViewModel.
     */
    fun provideMoreFiltersStateManager(): MoreFiltersStateManager = MoreFiltersStateManager()

    /**
     * Creates a new more-filters navigation manager on each call for pairing with the state
     * manager above.
     */
    fun provideMoreFiltersNavigationManager(): MoreFiltersNavigationManager =
        MoreFiltersNavigationManager()

    /**
     * There is no analytics parameter here. The body reads the component's own analytics property,
     * so the view model gets whatever tracker the component was constructed with, including null.
     * To change the tracker for this screen, construct the component differently rather than
     * changing the call site.
     */
    fun provideMoreFiltersViewModel(
        repository: SellerCabinetRepository,
        stateManager: MoreFiltersStateManager,
        navigationManager: MoreFiltersNavigationManager
    ): MoreFiltersViewModel =
        MoreFiltersViewModel(
            repository = repository,
            uiStateM = stateManager,
            navManager = navigationManager,
            analytics = analytics
        )

    /**
     * Creates a fresh multi-select state manager per call.
     */
    fun provideMultiSelectSheetStateManager(): MultiSelectSheetStateManager =
        MultiSelectSheetStateManager()

    /**
     * Creates a fresh multi-select navigation manager per call.
     */
    fun provideMultiSelectSheetNavigationManager(): MultiSelectSheetNavigationManager =
        MultiSelectSheetNavigationManager()

    /**
     * The multi-select view model receives only its two managers: no repository, strings or
     * analytics. All its behaviour therefore depends on those managers and whatever the sheet
     * feeds them.
     */
    fun provideMultiSelectSheetViewModel(
        stateManager: MultiSelectSheetStateManager,
        navigationManager: MultiSelectSheetNavigationManager
    ): MultiSelectSheetViewModel =
        MultiSelectSheetViewModel(
            uiStateM = stateManager,
            navManager = navigationManager
        )

    /**
     * Creates a fresh single-select state manager per call.
     */
    fun provideSingleSelectSheetStateManager(): SingleSelectSheetStateManager =
        SingleSelectSheetStateManager()

    /**
     * Creates a fresh single-select navigation manager per call.
     */
    fun provideSingleSelectSheetNavigationManager(): SingleSelectSheetNavigationManager =
        SingleSelectSheetNavigationManager()

    /**
     * Like the multi-select provider, this wires only the state and navigation managers. No data
     * source or tracker reaches this view model through the component.
     */
    fun provideSingleSelectSheetViewModel(
        stateManager: SingleSelectSheetStateManager,
        navigationManager: SingleSelectSheetNavigationManager
    ): SingleSelectSheetViewModel =
        SingleSelectSheetViewModel(
            uiStateM = stateManager,
            navManager = navigationManager
        )

    /**
     * Only the nullable analytics is captured; the summary view model gets no repository. Each
     * call combines the given ListingScoreSummaryParams with a new state manager and a new
     * navigation manager.
     */
    fun provideListingScoreSummaryViewModelFactory(
        analytics: SellerCabinetAnalytics?
    ): (ListingScoreSummaryParams) -> ListingScoreSummaryViewModel = { params ->
        ListingScoreSummaryViewModel(
            params = params,
            uiStateM = ListingScoreSummaryStateManager(),
            navManager = ListingScoreSummaryNavigationManager(),
            analytics = analytics
        )
    }

    /**
     * Takes no arguments and captures nothing from the component. Every view model it builds
     * depends only on the params passed to the lambda and the two managers created inside it.
     */
    fun provideScoreVipPromoViewModelFactory(): (ScoreVipPromoParams) -> ScoreVipPromoViewModel =
        { params ->
        ScoreVipPromoViewModel(
            params = params,
            uiStateM = ScoreVipPromoStateManager(),
            navManager = ScoreVipPromoNavigationManager()
        )
    }

    /**
     * The repository, dispatcher provider and loading-error strings are captured once and shared
     * by all price-fix view models from this lambda. The per-call params and new managers keep
     * each instance's state separate. The description-fix and photos-fix factories below follow
     * the same shape.
     */
    fun provideScorePriceFixViewModelFactory(
        repository: SellerCabinetRepository,
        dispatchers: DispatcherProvider,
        loadingErrorStrings: LoadingErrorStrings
    ): (ScorePriceFixParams) -> ScorePriceFixViewModel = { params ->
        ScorePriceFixViewModel(
            repository = repository,
            dispatchers = dispatchers,
            loadingErrorStrings = loadingErrorStrings,
            uiStateM = ScorePriceFixStateManager(),
            navManager = ScorePriceFixNavigationManager(),
            params = params
        )
    }

    /**
     * Same shape as the price-fix factory: three shared captures plus per-call params and fresh
     * managers. The trailing comma after the last parameter is allowed by Kotlin and has no
     * effect.
     */
    fun provideScoreDescriptionFixViewModelFactory(
        repository: SellerCabinetRepository,
        dispatchers: DispatcherProvider,
        loadingErrorStrings: LoadingErrorStrings,
    ): (ScoreDescriptionFixParams) -> ScoreDescriptionFixViewModel = { params ->
        ScoreDescriptionFixViewModel(
            repository = repository,
            dispatchers = dispatchers,
            loadingErrorStrings = loadingErrorStrings,
            uiStateM = ScoreDescriptionFixStateManager(),
            navManager = ScoreDescriptionFixNavigationManager(),
            params = params
        )
    }

    /**
     * Builds photos-fix view models with the same captured repository, dispatchers and
     * loading-error strings for every call. Each view model receives its own params and its own
     * new state and navigation managers.
     */
    fun provideScorePhotosFixViewModelFactory(
        repository: SellerCabinetRepository,
        dispatchers: DispatcherProvider,
        loadingErrorStrings: LoadingErrorStrings
    ): (ScorePhotosFixParams) -> ScorePhotosFixViewModel = { params ->
        ScorePhotosFixViewModel(
            repository = repository,
            dispatchers = dispatchers,
            loadingErrorStrings = loadingErrorStrings,
            uiStateM = ScorePhotosFixStateManager(),
            navManager = ScorePhotosFixNavigationManager(),
            params = params
        )
    }

    /**
     * Like the VIP promo factory, this captures no component dependencies. A paywall options view
     * model is built only from the lambda's params and two newly created managers.
     */
    fun providePaywallOptionsViewModelFactory(): (PaywallOptionsParams) -> PaywallOptionsViewModel =
        { params ->
        PaywallOptionsViewModel(
            params = params,
            uiStateM = PaywallOptionsStateManager(),
            navManager = PaywallOptionsNavigationManager()
        )
    }

    /**
     * Shows the phone-number sheet composable.
     */
    abstract val phoneSheetPage: @Composable (
        items: List<String>,
        currentSelection: String?,
        title: String,
        closeDescription: String,
        onDone: (String?) -> Unit,
        onDismiss: () -> Unit
    ) -> Unit

    /**
     * Shows the status filter sheet composable.
     */
    abstract val statusSheetPage: @Composable (
        items: List<FilterOption>,
        currentSelection: String?,
        title: String,
        closeDescription: String,
        onDone: (String?) -> Unit,
        onDismiss: () -> Unit
    ) -> Unit

    /**
     * Shows the sort bottom sheet composable.
     */
    abstract val sortSheetPage: @Composable (
        items: List<SortOption>,
        currentSortKey: String?,
        title: String,
        onDone: (String) -> Unit,
        onDismiss: () -> Unit
    ) -> Unit

    /**
     * Shows the listing score summary composable.
     */
    abstract val listingScoreSummaryPage: @Composable (
        params: ListingScoreSummaryParams,
        onEffect: (ListingScoreSummaryEffect) -> Unit
    ) -> Unit

    /**
     * Shows the score VIP promo composable.
     */
    abstract val scoreVipPromoPage: @Composable (
        params: ScoreVipPromoParams,
        onEffect: (ScoreVipPromoEffect) -> Unit
    ) -> Unit

    /**
     * Shows the score price-fix composable.
     */
    abstract val scorePriceFixPage: @Composable (
        params: ScorePriceFixParams,
        onEffect: (ScorePriceFixEffect) -> Unit
    ) -> Unit

    /**
     * Shows the score description-fix composable.
     */
    abstract val scoreDescriptionFixPage: @Composable (
        params: ScoreDescriptionFixParams,
        onEffect: (ScoreDescriptionFixEffect) -> Unit
    ) -> Unit

    /**
     * Shows the score photos-fix composable.
     */
    abstract val scorePhotosFixPage: @Composable (
        params: ScorePhotosFixParams,
        onEffect: (ScorePhotosFixEffect) -> Unit
    ) -> Unit

    /**
     * Shows the paywall options composable.
     */
    abstract val paywallOptionsPage: @Composable (
        params: PaywallOptionsParams,
        onEffect: (PaywallOptionsEffect) -> Unit
    ) -> Unit

    /**
     * Shows the category filter sheet composable.
     */
    abstract val categorySheetPage: @Composable (
        items: List<FilterOption>,
        currentSelectionIds: List<String>,
        title: String,
        closeDescription: String,
        languageCode: String,
        onDone: (List<String>) -> Unit,
        onDismiss: () -> Unit
    ) -> Unit

    /**
     * Shows the location filter sheet composable.
     */
    abstract val locationSheetPage: @Composable (
        items: List<FilterOption>,
        currentSelectionIds: List<String>,
        title: String,
        closeDescription: String,
        languageCode: String,
        onDone: (List<String>) -> Unit,
        onDismiss: () -> Unit
    ) -> Unit

    /**
     * Shows the promotion filter sheet composable.
     */
    abstract val promotionSheetPage: @Composable (
        items: List<FilterOption>,
        currentSelectionIds: List<String>,
        title: String,
        closeDescription: String,
        languageCode: String,
        onDone: (List<String>) -> Unit,
        onDismiss: () -> Unit
    ) -> Unit

    /**
     * Shows the MY ADS composable.
     */
    abstract val myAdsPage: @Composable (
        navController: NavController,
        sellerCabinetNavigator: SellerCabinetNavigator,
        onEffect: (MyAdsEffect) -> Unit
    ) -> Unit

    /**
     * Shows more-filters composable.
     */
    abstract val moreFiltersPage: @Composable (
        navController: NavController,
        selectedStatus: String,
        onEffect: (MoreFiltersEffect) -> Unit
    ) -> Unit

    /**
     * Shows price-range sheet composable.
     */
    abstract val priceRangeSheetPage: @Composable (
        params: PriceRangeSheetParams,
        onDone: (String, String) -> Unit,
        onDismiss: () -> Unit
    ) -> Unit

    /**
     * Shows select-promotion screen composable.
     */
    abstract val selectPromotionPage: @Composable (
        navController: NavController,
        onEffect: (SelectPromotionEffect) -> Unit
    ) -> Unit

    /**
     * Shows the package-apply screen composable.
     */
    abstract val packageApplyPage: @Composable (
        navController: NavController,
        adId: Long,
        cityName: String,
        onEffect: (PackageApplyEffect) -> Unit
    ) -> Unit

    /**
     * Shows the wallet-apply screen composable.
     */
    abstract val walletApplyPage: @Composable (
        navController: NavController,
        serviceType: String,
        adId: String?,
        onEffect: (WalletApplyEffect) -> Unit
    ) -> Unit

    /**
     * Shows the wallet-pricing screen composable.
     */
    abstract val walletPricingPage: @Composable (
        params: WalletPricingParams,
        onEffect: (WalletPricingEffect) -> Unit
    ) -> Unit

    /**
     * Builds view model for the package-limit-exceeded feature.
     */
    abstract val packageLimitExceededViewModelFactory: (PackageLimitExceededParams) -> PackageLimitExceededViewModel

    /**
     * Builds view model for apply-package bottom-sheet feature.
     */
    abstract val applyPackageSheetViewModelFactory: (ApplyPackageSheetParams) -> ApplyPackageSheetViewModel
}
