package tj.somon.somontj.presentation.createadvert.vin;

import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdVinPresenter_Factory implements Factory<AdVinPresenter> {
  /**
   * These public fields are mutable and no constructor sets them; all five must be assigned before
   * get(), or it throws NullPointerException.
   */
  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<VinRepository> vinRepositoryProvider;

  @Override
  public AdVinPresenter get() {
    // Arguments follow newInstance's parameter order, not field order: the vin repository comes
    // before schedulers.
    return newInstance(commonRepositoryProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get(), vinRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AdVinPresenter newInstance(CommonRepository commonRepository,
      EventTracker eventTracker, FeatureToggleProvider featureToggleProvider,
      VinRepository vinRepository, SchedulersProvider schedulersProvider) {
    // Always builds a fresh presenter, even when the arguments are the same.
    return new AdVinPresenter(commonRepository, eventTracker, featureToggleProvider, vinRepository, schedulersProvider);
  }
}
