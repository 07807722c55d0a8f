/*
 * Supplies AdPairStepPresenter instances to Dagger from eight dependency providers: profile,
 * category, schedulers, common repository, event tracking, advert, settings and feature toggles.
 * The constructor and create only store the providers. Nothing is resolved until get, which pulls
 * one value from each provider and hands them to newInstance, and newInstance calls the presenter
 * constructor. The constructor, create, get and newInstance all repeat the same parameter order,
 * so adding or reordering a dependency means changing all four together.
 */
package tj.somon.somontj.presentation.createadvert.pairstep;

import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdPairStepPresenter_Factory implements Factory<AdPairStepPresenter> {
  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  /**
   * Holds a Provider of SchedulersProvider, not the schedulers themselves. get calls it once per
   * presenter to obtain the schedulers argument.
   */
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  /**
   * Supplies the AdvertInteractor that newInstance receives as adInteractor.
   */
  public final Provider<AdvertInteractor> adInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public AdPairStepPresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.adInteractorProvider = adInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public AdPairStepPresenter get() {
    // Each call resolves all eight providers in constructor order and builds a new presenter.
    // Whether those dependencies are shared between presenters depends on their bindings' scopes.
    return newInstance(profileInteractorProvider.get(), categoryInteractorProvider.get(), schedulersProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get(), adInteractorProvider.get(), settingsInteractorProvider.get(), featureToggleProvider.get());
  }

  /**
   * Does the same as the constructor. The providers stay unresolved until get is called.
   */
  public static AdPairStepPresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new AdPairStepPresenter_Factory(profileInteractorProvider, categoryInteractorProvider, schedulersProvider, commonRepositoryProvider, eventTrackerProvider, adInteractorProvider, settingsInteractorProvider, featureToggleProvider);
  }

  /**
   * Builds the presenter from values the caller already holds, bypassing every provider. get also
   * goes through this method after resolving its providers.
   */
  public static AdPairStepPresenter newInstance(ProfileInteractor profileInteractor,
      CategoryInteractor categoryInteractor, SchedulersProvider schedulers,
      CommonRepository commonRepository, EventTracker eventTracker,
      AdvertInteractor adInteractor, SettingsInteractor settingsInteractor,
      FeatureToggleProvider featureToggleProvider) {
    return new AdPairStepPresenter(profileInteractor, categoryInteractor, schedulers, commonRepository, eventTracker, adInteractor, settingsInteractor, featureToggleProvider);
  }
}
