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
 * Creates a new AdPricePresenter on every get(). All nine provider fields must be set before that,
 * because get() dereferences each of them.
 */
public final class AdPricePresenter_Factory implements Factory<AdPricePresenter> {
  public Provider<ResourcesProvider> resourcesProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  public Provider<ProfileInteractor> profileInteractorProvider;

  public Provider<CurrencyInteractor> currencyInteractorProvider;

  public Provider<CategoryInteractor> categoryInteractorProvider;

  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<SettingsInteractor> settingsInteractorProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<EventTracker> eventTrackerProvider;

  @Override
  public AdPricePresenter get() {
    // Java evaluates arguments left to right, so providers are resolved in this order. If one
    // throws, the later providers are never called and no presenter is built.
    return newInstance(resourcesProvider.get(), featureToggleProvider.get(), profileInteractorProvider.get(), currencyInteractorProvider.get(), categoryInteractorProvider.get(), commonRepositoryProvider.get(), settingsInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Builds the presenter from dependencies passed in directly, without going through the provider
   * fields.
   */
  public static AdPricePresenter newInstance(ResourcesProvider resourcesProvider,
      FeatureToggleProvider featureToggleProvider, ProfileInteractor profileInteractor,
      CurrencyInteractor currencyInteractor, CategoryInteractor categoryInteractor,
      CommonRepository commonRepository, SettingsInteractor settingsInteractor,
      SchedulersProvider schedulers, EventTracker eventTracker) {
    return new AdPricePresenter(resourcesProvider, featureToggleProvider, profileInteractor, currencyInteractor, categoryInteractor, commonRepository, settingsInteractor, schedulers, eventTracker);
  }
}
