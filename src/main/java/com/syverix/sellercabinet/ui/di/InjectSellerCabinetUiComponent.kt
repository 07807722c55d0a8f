/*
 * Builds the seller cabinet's UI dependency graph: the create extension constructs
 * InjectSellerCabinetUiComponent, which passes its six dependencies up to SellerCabinetUiComponent
 * and overrides each screen property with a composable lambda that wires those dependencies into a
 * page. A page receives either a deferred view model provider, a factory built through the
 * matching provide* call, or no view model when params are enough. Navigation controllers and
 * effect callbacks come from the caller and are forwarded untouched, so routing decisions stay
 * outside the component. Every property here is a getter, so each read yields a fresh lambda and
 * each invocation builds fresh view models and managers; nothing is cached.
 */
package com.syverix.sellercabinet.ui.di

import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.sellercabinet.domain.analytics.PromotionRecommendationAnalyticsTracker
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider
import com.aldenex.compose.LoadingErrorStrings
import kotlin.reflect.KClass
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetParams
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.syverix.sellercabinet.ui.screen.filters.CategorySheetPage
import com.syverix.sellercabinet.ui.screen.filters.LocationSheetPage
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersEffect
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersPage
import com.syverix.sellercabinet.ui.screen.filters.PhoneSheetPage
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetPage
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetParams
import com.syverix.sellercabinet.ui.screen.filters.PromotionSheetPage
import com.syverix.sellercabinet.ui.screen.filters.SortSheetPage
import com.syverix.sellercabinet.ui.screen.filters.StatusSheetPage
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEffect
import com.syverix.sellercabinet.ui.screen.myads.MyAdsPage
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionEffect
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionPage
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyPage
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyPage
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingPage
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingParams
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryEffect
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryPage
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryParams
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsEffect
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsPage
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsParams
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixPage
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixPage
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixPage
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixParams
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoPage
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoParams

/**
 * Lets callers write SellerCabinetUiComponent::class.create(...); the arguments reach
 * InjectSellerCabinetUiComponent in the same order, and both analytics trackers may be null.
 */
public fun KClass<SellerCabinetUiComponent>.create(
  repository: SellerCabinetRepository,
  stringProvider: SellerCabinetStringProvider,
  analytics: SellerCabinetAnalytics?,
  featureToggleProvider: FeatureToggleProvider,
  loadingErrorStrings: LoadingErrorStrings,
  recommendationAnalytics: PromotionRecommendationAnalyticsTracker?,
): SellerCabinetUiComponent = InjectSellerCabinetUiComponent(
  repository,
  stringProvider,
  analytics,
  featureToggleProvider,
  loadingErrorStrings,
  recommendationAnalytics,
)

/**
 * The constructor parameters are only handed to the superclass; the getters below read repository,
 * stringProvider and the rest through members inherited from SellerCabinetUiComponent, since plain
 * constructor parameters are not visible inside property getters.
 */
class InjectSellerCabinetUiComponent(
    repository: SellerCabinetRepository,
    stringProvider: SellerCabinetStringProvider,
    analytics: SellerCabinetAnalytics?,
    featureToggleProvider: FeatureToggleProvider,
    loadingErrorStrings: LoadingErrorStrings,
    recommendationAnalytics: PromotionRecommendationAnalyticsTracker?,
) : SellerCabinetUiComponent(
    repository,
    stringProvider,
    analytics,
    featureToggleProvider,
    loadingErrorStrings,
    recommendationAnalytics
) {

    // MyAdsPage gets a provider lambda, not a view model, so provideViewModel runs, together with
    // a new state manager, navigation manager and dispatcher provider, only when the page invokes
    // it; the third argument is forwarded as onNavigate.
    override val myAdsPage: @Composable (NavController, SellerCabinetNavigator, (MyAdsEffect) -> Unit) -> Unit
        get() = { navController, sellerCabinetNavigator, screenEffects ->
            MyAdsPage(
                viewModelProvider = {
                    provideViewModel(
                        repository = repository,
                        stateManager = provideStateManager(),
                        navigationManager = provideNavigationManager(),
                        stringProvider = stringProvider,
                        featureToggleProvider = featureToggleProvider,
                        analytics = analytics,
                        dispatchers = provideDispatcherProvider()
                    )
                },
                controller = navController,
                navigator = sellerCabinetNavigator,
                onNavigate = screenEffects
            )
        }

    // Same deferred pattern as myAdsPage, but with the SelectPromotion-specific managers and
    // recommendationAnalytics added; loadingErrorStrings goes to the page as strings.
    override val selectPromotionPage: @Composable (NavController, (SelectPromotionEffect) -> Unit) -> Unit
        get() = { navController, screenEffects ->
            SelectPromotionPage(
                createViewModel = {
                    provideSelectPromotionViewModel(
                        repository = repository,
                        stateManager = provideSelectPromotionStateManager(),
                        navigationManager = provideSelectPromotionNavigationManager(),
                        featureToggleProvider = featureToggleProvider,
                        analytics = analytics,
                        recommendationAnalytics = recommendationAnalytics,
                    )
                },
                strings = loadingErrorStrings,
                controller = navController,
                onNavigate = screenEffects
            )
        }

    // Unlike the deferred providers above, providePackageApplyViewModelFactory is called each time
    // this lambda body runs in composition, and the resulting factory goes to the page;
    // packageName is passed as successMessageTemplate and packageId unchanged.
    override val packageApplyPage: @Composable (NavController, Long, String, (PackageApplyEffect) -> Unit) -> Unit
        get() = { navController, packageId, packageName, screenEffects ->
            PackageApplyPage(
                viewModelFactory = providePackageApplyViewModelFactory(
                    repository = repository,
                    analytics = analytics,
                ),
                navController = navController,
                packageId = packageId,
                successMessageTemplate = packageName,
                screenEffects = screenEffects
            )
        }

    // serviceId becomes the page's id and the nullable serviceName its title, so a null name
    // reaches WalletApplyPage as a null title.
    override val walletApplyPage: @Composable (NavController, String, String?, (WalletApplyEffect) -> Unit) -> Unit
        get() = { navController, serviceId, serviceName, screenEffects ->
            WalletApplyPage(
                viewModelFactory = provideWalletApplyViewModelFactory(
                    repository = repository,
                    stringProvider = stringProvider,
                    analytics = analytics,
                ),
                controller = navController,
                id = serviceId,
                title = serviceName,
                onNavigate = screenEffects
            )
        }

    // The factory receives both analytics trackers and a new dispatcher provider; all screen input
    // arrives in the single WalletPricingParams object.
    override val walletPricingPage: @Composable (WalletPricingParams, (WalletPricingEffect) -> Unit) -> Unit
        get() = { params, screenEffects ->
            WalletPricingPage(
                factory = provideWalletPricingViewModelFactory(
                    repository = repository,
                    stringProvider = stringProvider,
                    analytics = analytics,
                    recommendationAnalytics = recommendationAnalytics,
                    dispatchers = provideDispatcherProvider(),
                ),
                params = params,
                onNavigate = screenEffects
            )
        }

    // The summary factory takes only analytics, which may be null; no repository is passed to it.
    override val listingScoreSummaryPage: @Composable (ListingScoreSummaryParams, (ListingScoreSummaryEffect) -> Unit) -> Unit
        get() = { params, screenEffects ->
            ListingScoreSummaryPage(
                viewModelFactory = provideListingScoreSummaryViewModelFactory(
                    analytics = analytics,
                ),
                params = params,
                onNavigate = screenEffects
            )
        }

    // provideScoreVipPromoViewModelFactory takes no dependencies from this component; only params
    // and the effect callback vary per call.
    override val scoreVipPromoPage: @Composable (ScoreVipPromoParams, (ScoreVipPromoEffect) -> Unit) -> Unit
        get() = { params, screenEffects ->
            ScoreVipPromoPage(
                factory = provideScoreVipPromoViewModelFactory(),
                params = params,
                onNavigate = screenEffects
            )
        }

    // A block-bodied getter: every read calls provideApplyPackageSheetViewModelFactory again and
    // returns a new function from ApplyPackageSheetParams to a view model, so reading it twice
    // yields two separate factories.
    override val applyPackageSheetViewModelFactory: (ApplyPackageSheetParams) -> ApplyPackageSheetViewModel get() {
        return provideApplyPackageSheetViewModelFactory(
            repository = repository,
            stringProvider = stringProvider,
            analytics = analytics,
        )
    }

    // The price, description and photos fix pages share one wiring: repository, a fresh dispatcher
    // provider and loadingErrorStrings go into the factory, which is built each time the lambda
    // body runs.
    override val scorePriceFixPage: @Composable (ScorePriceFixParams, (ScorePriceFixEffect) -> Unit) -> Unit
        get() = { params, screenEffects ->
            ScorePriceFixPage(
                createViewModel = provideScorePriceFixViewModelFactory(
                    repository = repository,
                    dispatchers = provideDispatcherProvider(),
                    loadingErrorStrings = loadingErrorStrings,
                ),
                params = params,
                onNavigate = screenEffects
            )
        }

    // Same inputs as scorePriceFixPage, passed to the description factory.
    override val scoreDescriptionFixPage: @Composable (ScoreDescriptionFixParams, (ScoreDescriptionFixEffect) -> Unit) -> Unit
        get() = { params, screenEffects ->
            ScoreDescriptionFixPage(
                createViewModel = provideScoreDescriptionFixViewModelFactory(
                    repository = repository,
                    dispatchers = provideDispatcherProvider(),
                    loadingErrorStrings = loadingErrorStrings,
                ),
                params = params,
                onNavigate = screenEffects
            )
        }

    // Same inputs again; ScorePhotosFixPage names the factory parameter viewModelFactory instead
    // of createViewModel.
    override val scorePhotosFixPage: @Composable (ScorePhotosFixParams, (ScorePhotosFixEffect) -> Unit) -> Unit
        get() = { params, screenEffects ->
            ScorePhotosFixPage(
                viewModelFactory = provideScorePhotosFixViewModelFactory(
                    repository = repository,
                    dispatchers = provideDispatcherProvider(),
                    loadingErrorStrings = loadingErrorStrings,
                ),
                params = params,
                onNavigate = screenEffects
            )
        }

    // Like scoreVipPromoPage, the paywall factory needs no dependencies from this component.
    override val paywallOptionsPage: @Composable (PaywallOptionsParams, (PaywallOptionsEffect) -> Unit) -> Unit
        get() = { params, screenEffects ->
            PaywallOptionsPage(
                createViewModel = providePaywallOptionsViewModelFactory(),
                params = params,
                onNavigate = screenEffects
            )
        }

    // Same per-read behaviour as applyPackageSheetViewModelFactory, with repository and analytics
    // as the only inputs.
    override val packageLimitExceededViewModelFactory: (PackageLimitExceededParams) -> PackageLimitExceededViewModel get() {
        return providePackageLimitExceededViewModelFactory(
            repository = repository,
            analytics = analytics,
        )
    }

    // Filter state arrives as a JSON string and is passed on as paramsJson; the view model is
    // created lazily through the provider lambda with its own state and navigation managers.
    override val moreFiltersPage: @Composable (NavController, String, (MoreFiltersEffect) -> Unit) -> Unit
        get() = { navController, initialFilterJson, screenEffects ->
            MoreFiltersPage(
                createViewModel = {
                    provideMoreFiltersViewModel(
                        repository = repository,
                        stateManager = provideMoreFiltersStateManager(),
                        navigationManager = provideMoreFiltersNavigationManager(),
                    )
                },
                navController = navController,
                paramsJson = initialFilterJson,
                onNavigate = screenEffects,
            )
        }

    // Arguments map by position: options to categories, initialIds to the preselected keys, then
    // the three strings to title, applyText and resetText in that order; onConfirm receives the
    // chosen key list.
    override val categorySheetPage: @Composable (List<FilterOption>, List<String>, String, String, String, (List<String>) -> Unit, () -> Unit) -> Unit
        get() = { options, initialIds, category, limitText, save, onConfirm, onDismiss ->
            CategorySheetPage(
                viewModelProvider = function0MultiSelectSheetViewModel,
                categories = options,
                selectedCategoryKeys = initialIds,
                title = category,
                applyText = limitText,
                resetText = save,
                onCategoriesSelected = onConfirm,
                onDismiss = onDismiss,
            )
        }

    // Wired like categorySheetPage and sharing the same multi-select view model provider; only the
    // page and its parameter names differ.
    override val promotionSheetPage: @Composable (List<FilterOption>, List<String>, String, String, String, (List<String>) -> Unit, () -> Unit) -> Unit
        get() = { options, initialIds, category, limitText, save, onConfirm, onDismiss ->
            PromotionSheetPage(
                viewModelFactory = function0MultiSelectSheetViewModel,
                promotions = options,
                selectedPromotionKeys = initialIds,
                title = category,
                applyText = limitText,
                resetText = save,
                onPromotionsSelected = onConfirm,
                onDismiss = onDismiss,
            )
        }

    // Single-select variant: the initial key may be null, but onSelect takes a non-null String,
    // unlike the status and phone sheets whose callbacks accept null.
    override val sortSheetPage: @Composable (List<SortOption>, String?, String, (String) -> Unit, () -> Unit) -> Unit
        get() = { options, initialValue, category, onSelect, onDismiss ->
            SortSheetPage(
                viewModelFactory = function0SingleSelectSheetViewModel,
                sortOptions = options,
                selectedSortKey = initialValue,
                title = category,
                onSortSelected = onSelect,
                onDismiss = onDismiss,
            )
        }

    // The third argument becomes the title and the fourth the subtitle; onSelect accepts String?,
    // so the page can report null as the selection.
    override val statusSheetPage: @Composable (List<FilterOption>, String?, String, String, (String?) -> Unit, () -> Unit) -> Unit
        get() = { options, initialValue, uploadMethod, save, onSelect, onDismiss ->
            StatusSheetPage(
                createViewModel = function0SingleSelectSheetViewModel,
                statuses = options,
                selectedStatusKey = initialValue,
                title = uploadMethod,
                subtitle = save,
                onStatusSelected = onSelect,
                onDismiss = onDismiss,
            )
        }

    // Same positional mapping as categorySheetPage, except the apply label goes to
    // applyButtonText.
    override val locationSheetPage: @Composable (List<FilterOption>, List<String>, String, String, String, (List<String>) -> Unit, () -> Unit) -> Unit
        get() = { options, initialIds, locationRegion, limitText, save, onConfirm, onDismiss ->
            LocationSheetPage(
                createViewModel = function0MultiSelectSheetViewModel,
                locations = options,
                selectedLocationKeys = initialIds,
                title = locationRegion,
                applyButtonText = limitText,
                resetText = save,
                onLocationsSelected = onConfirm,
                onDismiss = onDismiss,
            )
        }

    // Options are plain strings rather than FilterOption; the third and fourth strings become
    // title and subtitle, and onSelect may receive null.
    override val phoneSheetPage: @Composable (List<String>, String?, String, String, (String?) -> Unit, () -> Unit) -> Unit
        get() = { options, initialValue, phoneNumber, save, onSelect, onDismiss ->
            PhoneSheetPage(
                viewModelProvider = function0SingleSelectSheetViewModel,
                phones = options,
                selectedPhone = initialValue,
                title = phoneNumber,
                subtitle = save,
                onPhoneSelected = onSelect,
                onDismiss = onDismiss,
            )
        }

    // Each call creates a new view model instance.
    val multiSelectSheetViewModel: MultiSelectSheetViewModel
        get() = provideMultiSelectSheetViewModel(
            stateManager = provideMultiSelectSheetStateManager(),
            navigationManager = provideMultiSelectSheetNavigationManager(),
        )

    // Wraps the getter in a lambda so pages can defer creation; each call of the lambda reads
    // multiSelectSheetViewModel and so builds a separate view model with its own state and
    // navigation managers.
    val function0MultiSelectSheetViewModel: () -> MultiSelectSheetViewModel
        get() = { multiSelectSheetViewModel }

    // Single-select counterpart to multiSelectSheetViewModel: each read builds a new view model
    // from new state and navigation managers.
    val singleSelectSheetViewModel: SingleSelectSheetViewModel
        get() = provideSingleSelectSheetViewModel(
            stateManager = provideSingleSelectSheetStateManager(),
            navigationManager = provideSingleSelectSheetNavigationManager(),
        )

    // Shared by the sort, status and phone sheets; like the multi-select lambda, each call yields
    // a separate view model.
    val function0SingleSelectSheetViewModel: () -> SingleSelectSheetViewModel
        get() = { singleSelectSheetViewModel }

    // Needs no view model: params and both callbacks go straight to PriceRangeSheetPage, and
    // onConfirm receives two strings.
    override val priceRangeSheetPage: @Composable (PriceRangeSheetParams, (String, String) -> Unit, () -> Unit) -> Unit
        get() = { params, onConfirm, onDismiss ->
            PriceRangeSheetPage(
                params = params,
                onApply = onConfirm,
                onDismiss = onDismiss,
            )
        }
}
