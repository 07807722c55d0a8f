/*
 * Builds RecommendationViewModel instances that combine seven graph dependencies with three values
 * chosen by the caller: a source URL, a seed title and a gallery id. The constructor only stores
 * the providers. get(...) then pulls one value from each, in a fixed order, and passes them with
 * the caller's arguments to newInstance, which calls the view model constructor. The repository,
 * lite ad and city interactors, event tracker, session holder, feature toggles and dispatchers are
 * requested anew on each call. Whether two view models share them depends on how those providers
 * are scoped. RecommendationViewModel_Factory_Impl adapts this class to
 * RecommendationViewModel.Factory, and create(...) is a static shortcut that only calls the
 * constructor.
 */
package tj.somon.somontj.ui.recommendation;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.repository.recommendation.RecommendationRepository;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.search.RecommendationSessionHolder;

public final class RecommendationViewModel_Factory {
  public final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public final Provider<LiteAdInteractor> liteAdInteractorProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<RecommendationSessionHolder> recommendationSessionHolderProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public RecommendationViewModel_Factory(
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<RecommendationSessionHolder> recommendationSessionHolderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.recommendationSessionHolderProvider = recommendationSessionHolderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The three caller values pass through unchanged and are not checked, so null strings or any int
   * gallery id reach the view model as given.
   */
  public RecommendationViewModel get(String sourceUrl, String seedTitle, int galleryId) {
    // The argument order must match newInstance: the seven dependencies in field order, then
    // sourceUrl, seedTitle and galleryId.
    return newInstance(recommendationRepositoryProvider.get(), liteAdInteractorProvider.get(), eventTrackerProvider.get(), cityInteractorProvider.get(), recommendationSessionHolderProvider.get(), featureToggleProvider.get(), dispatchersProvider.get(), sourceUrl, seedTitle, galleryId);
  }

  public static RecommendationViewModel_Factory create(
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<RecommendationSessionHolder> recommendationSessionHolderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new RecommendationViewModel_Factory(recommendationRepositoryProvider, liteAdInteractorProvider, eventTrackerProvider, cityInteractorProvider, recommendationSessionHolderProvider, featureToggleProvider, dispatchersProvider);
  }

  /**
   * Static, so code already holding all ten values can build the view model without providers.
   */
  public static RecommendationViewModel newInstance(
      RecommendationRepository recommendationRepository, LiteAdInteractor liteAdInteractor,
      EventTracker eventTracker, CityInteractor cityInteractor,
      RecommendationSessionHolder recommendationSessionHolder,
      FeatureToggleProvider featureToggleProvider, DispatcherProvider dispatchers,
      String sourceUrl, String seedTitle, int galleryId) {
    return new RecommendationViewModel(recommendationRepository, liteAdInteractor, eventTracker, cityInteractor, recommendationSessionHolder, featureToggleProvider, dispatchers, sourceUrl, seedTitle, galleryId);
  }
}
