/*
 * Builds AdvertDetailRedesignViewModel objects that need three values known only at call time
 * (advertId, isPreview, openReviews) plus 23 injected dependencies. The constructor only stores
 * one Provider per dependency, and nothing is resolved until get runs. get calls each provider
 * once and hands the results, together with the three runtime values, to newInstance, which calls
 * the view-model constructor. create is a static equivalent of the constructor, and
 * AdvertDetailRedesignViewModel_Factory_Impl wraps an instance of this class so that get is
 * reached through the Factory interface.
 */
package tj.somon.somontj.ui.advertdetailredesign;

import android.content.Context;

import com.syverix.advert.review.analytics.ReviewAnalytics;
import com.syverix.advertdetails.domain.repository.SellerConversationRepository;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.repository.recommendation.RecommendationRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.search.RecommendationSessionHolder;
import tj.somon.somontj.statistic.search.SearchSessionHolder;
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewItemMapper;

public final class AdvertDetailRedesignViewModel_Factory {
  /**
   * One Provider per view-model dependency follows, in the same order the constructor, create and
   * get use. Each field is final, so the set of providers is fixed once the factory exists.
   */
  public final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public final Provider<TranslateRepository> translateRepositoryProvider;

  public final Provider<RemoteAdvertRepository> repositoryProvider;

  public final Provider<AdvertDetailViewItemMapper> mapperProvider;

  public final Provider<AdvertInteractor> advertInteractorProvider;

  public final Provider<LiteAdInteractor> liteAdInteractorProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<ClaimRepository> claimRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<SellerConversationRepository> sellerConversationRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<MenuInteractor> menuInteractorProvider;

  /**
   * Holds a Provider<ResourcesProvider>, not the ResourcesProvider itself; featureToggleProvider
   * below likewise holds a Provider<FeatureToggleProvider>, so both need get() before their value
   * can be used.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<SearchSessionHolder> searchSessionHolderProvider;

  public final Provider<RecommendationSessionHolder> recommendationSessionHolderProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<ReviewAnalytics> reviewAnalyticsProvider;

  /**
   * The Context taken from this provider is passed on as the view model's appContext argument.
   */
  public final Provider<Context> appContextProvider;

  public final Provider<YandexAdQueue> yandexAdQueueProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers and calls get on none of them, so building the factory creates no
   * dependency, and a null provider is noticed only when get later calls it. Every parameter has a
   * distinct Provider type, so passing two of them in the wrong order fails to compile instead of
   * miswiring a dependency.
   */
  public AdvertDetailRedesignViewModel_Factory(
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<RemoteAdvertRepository> repositoryProvider,
      Provider<AdvertDetailViewItemMapper> mapperProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SellerConversationRepository> sellerConversationRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<MenuInteractor> menuInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SearchSessionHolder> searchSessionHolderProvider,
      Provider<RecommendationSessionHolder> recommendationSessionHolderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<ReviewAnalytics> reviewAnalyticsProvider, Provider<Context> appContextProvider,
      Provider<YandexAdQueue> yandexAdQueueProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.claimRepositoryProvider = claimRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.sellerConversationRepositoryProvider = sellerConversationRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.searchSessionHolderProvider = searchSessionHolderProvider;
    this.recommendationSessionHolderProvider = recommendationSessionHolderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.reviewAnalyticsProvider = reviewAnalyticsProvider;
    this.appContextProvider = appContextProvider;
    this.yandexAdQueueProvider = yandexAdQueueProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves all 23 providers on every call and passes them after the three runtime arguments to
   * newInstance. Two view models built by two calls therefore share a dependency only if its
   * provider returns the same object each time. For example, get(42, false, true) constructs a
   * view model with advertId 42, isPreview false and openReviews true.
   */
  public AdvertDetailRedesignViewModel get(int advertId, boolean isPreview, boolean openReviews) {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never called and no view model is built.
    return newInstance(advertId, isPreview, openReviews, recommendationRepositoryProvider.get(), translateRepositoryProvider.get(), repositoryProvider.get(), mapperProvider.get(), advertInteractorProvider.get(), liteAdInteractorProvider.get(), profileInteractorProvider.get(), settingsInteractorProvider.get(), claimRepositoryProvider.get(), prefManagerProvider.get(), sellerConversationRepositoryProvider.get(), eventTrackerProvider.get(), menuInteractorProvider.get(), resourcesProvider.get(), categoryInteractorProvider.get(), cityInteractorProvider.get(), searchSessionHolderProvider.get(), recommendationSessionHolderProvider.get(), featureToggleProvider.get(), reviewAnalyticsProvider.get(), appContextProvider.get(), yandexAdQueueProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same 23 providers in the same order. It
   * adds no checks or caching, so each call returns a new factory.
   */
  public static AdvertDetailRedesignViewModel_Factory create(
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<RemoteAdvertRepository> repositoryProvider,
      Provider<AdvertDetailViewItemMapper> mapperProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SellerConversationRepository> sellerConversationRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<MenuInteractor> menuInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SearchSessionHolder> searchSessionHolderProvider,
      Provider<RecommendationSessionHolder> recommendationSessionHolderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<ReviewAnalytics> reviewAnalyticsProvider, Provider<Context> appContextProvider,
      Provider<YandexAdQueue> yandexAdQueueProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AdvertDetailRedesignViewModel_Factory(recommendationRepositoryProvider, translateRepositoryProvider, repositoryProvider, mapperProvider, advertInteractorProvider, liteAdInteractorProvider, profileInteractorProvider, settingsInteractorProvider, claimRepositoryProvider, prefManagerProvider, sellerConversationRepositoryProvider, eventTrackerProvider, menuInteractorProvider, resourcesProvider, categoryInteractorProvider, cityInteractorProvider, searchSessionHolderProvider, recommendationSessionHolderProvider, featureToggleProvider, reviewAnalyticsProvider, appContextProvider, yandexAdQueueProvider, dispatchersProvider);
  }

  /**
   * Calls the view-model constructor directly with values that are already resolved and no
   * providers, so it builds a view model without needing a factory instance. Its argument list
   * must stay in step with the AdvertDetailRedesignViewModel constructor: the int and the two
   * booleans come first, then the 23 dependencies in field order.
   */
  public static AdvertDetailRedesignViewModel newInstance(int advertId, boolean isPreview,
      boolean openReviews, RecommendationRepository recommendationRepository,
      TranslateRepository translateRepository, RemoteAdvertRepository repository,
      AdvertDetailViewItemMapper mapper, AdvertInteractor advertInteractor,
      LiteAdInteractor liteAdInteractor, ProfileInteractor profileInteractor,
      SettingsInteractor settingsInteractor, ClaimRepository claimRepository,
      PrefManager prefManager, SellerConversationRepository sellerConversationRepository,
      EventTracker eventTracker, MenuInteractor menuInteractor, ResourcesProvider resourcesProvider,
      CategoryInteractor categoryInteractor, CityInteractor cityInteractor,
      SearchSessionHolder searchSessionHolder,
      RecommendationSessionHolder recommendationSessionHolder,
      FeatureToggleProvider featureToggleProvider, ReviewAnalytics reviewAnalytics,
      Context appContext, YandexAdQueue yandexAdQueue, DispatcherProvider dispatchers) {
    // isPreview and openReviews are both boolean and sit side by side, so swapping them in get, in
    // newInstance or here still compiles. get(42, true, false) must reach the constructor as
    // isPreview true and openReviews false.
    return new AdvertDetailRedesignViewModel(advertId, isPreview, openReviews, recommendationRepository, translateRepository, repository, mapper, advertInteractor, liteAdInteractor, profileInteractor, settingsInteractor, claimRepository, prefManager, sellerConversationRepository, eventTracker, menuInteractor, resourcesProvider, categoryInteractor, cityInteractor, searchSessionHolder, recommendationSessionHolder, featureToggleProvider, reviewAnalytics, appContext, yandexAdQueue, dispatchers);
  }
}
