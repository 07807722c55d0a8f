/*
 * Builds AdPricePresenter instances for Dagger from nine Providers held in final fields. The
 * constructor and the static create both store the providers without using them. get asks each
 * provider for a value and passes the values to newInstance, which calls the presenter constructor
 * directly. Since every get resolves the providers again, whether two presenters share a
 * dependency depends on how each provider is scoped, not on this class. The argument order in get
 * and newInstance must follow the AdPricePresenter constructor position by position.
 */
package tj.somon.somontj.presentation.createadvert.price;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Creates a new AdPricePresenter on every get().
 */
public final class AdPricePresenter_Factory implements Factory<AdPricePresenter> {
  /**
   * Each field wraps a dependency instead of holding it, so nothing is resolved until get runs.
   * Names such as featureToggleProvider and schedulersProvider refer to the Provider, whose get
   * returns the FeatureToggleProvider or SchedulersProvider itself.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<CurrencyInteractor> currencyInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  /**
   * Only stores the providers, so building the factory creates none of the dependencies.
   */
  public AdPricePresenter_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.currencyInteractorProvider = currencyInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Calls each provider's get once, left to right in field order. A provider that throws stops the
   * presenter from being built, and the providers after it are never asked.
   */
  @Override
  public AdPricePresenter get() {
    return newInstance(resourcesProvider.get(), featureToggleProvider.get(), profileInteractorProvider.get(), currencyInteractorProvider.get(), categoryInteractorProvider.get(), commonRepositoryProvider.get(), settingsInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Same result as the constructor, behind a static entry point; each call returns a new factory.
   */
  public static AdPricePresenter_Factory create(Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new AdPricePresenter_Factory(resourcesProvider, featureToggleProvider, profileInteractorProvider, currencyInteractorProvider, categoryInteractorProvider, commonRepositoryProvider, settingsInteractorProvider, schedulersProvider, eventTrackerProvider);
  }

  /**
   * Builds a presenter from ready instances with no providers involved, for callers that already
   * hold the dependencies. The arguments pass through unchanged.
   */
  public static AdPricePresenter newInstance(ResourcesProvider resourcesProvider,
      FeatureToggleProvider featureToggleProvider, ProfileInteractor profileInteractor,
      CurrencyInteractor currencyInteractor, CategoryInteractor categoryInteractor,
      CommonRepository commonRepository, SettingsInteractor settingsInteractor,
      SchedulersProvider schedulers, EventTracker eventTracker) {
    return new AdPricePresenter(resourcesProvider, featureToggleProvider, profileInteractor, currencyInteractor, categoryInteractor, commonRepository, settingsInteractor, schedulers, eventTracker);
  }
}
