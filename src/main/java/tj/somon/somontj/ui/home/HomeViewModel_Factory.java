/*
 * Builds HomeViewModel objects from fourteen dependency providers held as fields. The constructor,
 * reached through create, only stores the providers and resolves nothing. Each get call asks every
 * provider for a value in a fixed order and hands the results to newInstance, which calls the
 * HomeViewModel constructor. Whether two view models share a dependency depends only on what each
 * provider returns. newInstance can also be called directly with objects that are already built,
 * skipping the providers.
 */
package tj.somon.somontj.ui.home;

import android.content.Context;
import android.content.res.Resources;

import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.usecase.HomePageUseCase;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.search.RecommendationSessionHolder;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Providers are set once by the constructor and read again on every get call.
   */
  public final Provider<Context> contextProvider;

  public final Provider<HomePageUseCase> homeUseCaseProvider;

  public final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<LiteAdInteractor> liteAdInteractorProvider;

  public final Provider<CategoryRepository> categoryRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ServerTimeProvider> serverTimeProvider;

  public final Provider<RecommendationSessionHolder> recommendationSessionHolderProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Parameters are positional and create passes them in this same order; swapping two with the
   * same generic type would still compile but wire the wrong dependency.
   */
  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<HomePageUseCase> homeUseCaseProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<Resources> resourcesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<RecommendationSessionHolder> recommendationSessionHolderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // No null check is made, so a null provider is stored and only fails, with a
    // NullPointerException, when get calls it.
    this.contextProvider = contextProvider;
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.recommendationSessionHolderProvider = recommendationSessionHolderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves each provider once per call, then delegates to newInstance; two get calls yield two
   * distinct HomeViewModel objects because newInstance always uses new.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates these arguments left to right, from contextProvider to dispatchersProvider,
    // so a provider that throws stops the call before any later provider is asked.
    return newInstance(contextProvider.get(), homeUseCaseProvider.get(), savedSearchInteractorProvider.get(), resourcesProvider.get(), eventTrackerProvider.get(), settingsInteractorProvider.get(), liteAdInteractorProvider.get(), categoryRepositoryProvider.get(), prefManagerProvider.get(), schedulersProvider.get(), serverTimeProvider.get(), recommendationSessionHolderProvider.get(), featureToggleProvider.get(), dispatchersProvider.get());
  }

  /**
   * Wraps the given providers in a new factory on each call; unlike
   * PromoStoriesSessionGate_Factory.create, it cannot return one shared instance, because each
   * factory holds its own providers.
   */
  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<HomePageUseCase> homeUseCaseProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<Resources> resourcesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<RecommendationSessionHolder> recommendationSessionHolderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new HomeViewModel_Factory(contextProvider, homeUseCaseProvider, savedSearchInteractorProvider, resourcesProvider, eventTrackerProvider, settingsInteractorProvider, liteAdInteractorProvider, categoryRepositoryProvider, prefManagerProvider, schedulersProvider, serverTimeProvider, recommendationSessionHolderProvider, featureToggleProvider, dispatchersProvider);
  }

  /**
   * Takes values that are already resolved, in the same fourteen-argument order that get uses, and
   * passes them on unchanged with no null checks.
   */
  public static HomeViewModel newInstance(Context context, HomePageUseCase homeUseCase,
      SavedSearchInteractor savedSearchInteractor, Resources resources,
      EventTracker eventTracker, SettingsInteractor settingsInteractor,
      LiteAdInteractor liteAdInteractor, CategoryRepository categoryRepository,
      PrefManager prefManager, SchedulersProvider schedulers,
      ServerTimeProvider serverTimeProvider,
      RecommendationSessionHolder recommendationSessionHolder,
      FeatureToggleProvider featureToggleProvider, DispatcherProvider dispatchers) {
    return new HomeViewModel(context, homeUseCase, savedSearchInteractor, resources, eventTracker, settingsInteractor, liteAdInteractor, categoryRepository, prefManager, schedulers, serverTimeProvider, recommendationSessionHolder, featureToggleProvider, dispatchers);
  }
}
