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

/**
 * Each get() asks all eight providers and builds a fresh AdPairStepPresenter. Nothing is cached
 * between calls.
 */
public final class AdPairStepPresenter_Factory implements Factory<AdPairStepPresenter> {
  public Provider<ProfileInteractor> profileInteractorProvider;

  public Provider<CategoryInteractor> categoryInteractorProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<AdvertInteractor> adInteractorProvider;

  public Provider<SettingsInteractor> settingsInteractorProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  @Override
  public AdPairStepPresenter get() {
    // Arguments follow the constructor order. All eight types differ, so a swapped argument fails
    // to compile instead of passing the wrong value.
    return newInstance(profileInteractorProvider.get(), categoryInteractorProvider.get(), schedulersProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get(), adInteractorProvider.get(), settingsInteractorProvider.get(), featureToggleProvider.get());
  }

  /**
   * This is static, so code that already holds the dependencies can build a presenter without
   * setting any provider fields.
   */
  public static AdPairStepPresenter newInstance(ProfileInteractor profileInteractor,
      CategoryInteractor categoryInteractor, SchedulersProvider schedulers,
      CommonRepository commonRepository, EventTracker eventTracker,
      AdvertInteractor adInteractor, SettingsInteractor settingsInteractor,
      FeatureToggleProvider featureToggleProvider) {
    return new AdPairStepPresenter(profileInteractor, categoryInteractor, schedulers, commonRepository, eventTracker, adInteractor, settingsInteractor, featureToggleProvider);
  }
}
