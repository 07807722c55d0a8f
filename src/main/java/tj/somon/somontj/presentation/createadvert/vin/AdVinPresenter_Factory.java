/*
 * Builds AdVinPresenter instances for Dagger. The factory keeps one provider per dependency, and
 * each get() pulls a value from every provider and hands them to the constructor through
 * newInstance. create() is the static entry used when wiring providers together. newInstance()
 * lets callers build a presenter directly from concrete values without any providers.
 */
package tj.somon.somontj.presentation.createadvert.vin;

import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdVinPresenter_Factory implements Factory<AdVinPresenter> {
  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<VinRepository> vinRepositoryProvider;

  public AdVinPresenter_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<VinRepository> vinRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.schedulersProvider = schedulersProvider;
    this.vinRepositoryProvider = vinRepositoryProvider;
  }

  /**
   * Every provider is resolved on each call. Whether two presenters share a repository or tracker
   * therefore depends on how those providers are scoped, not on this factory.
   */
  @Override
  public AdVinPresenter get() {
    // The arguments are not in field order: the VIN repository comes before the schedulers
    // provider, because that is the order newInstance and the presenter constructor take them. If
    // a provider is added or moved, all three lists must stay aligned.
    return newInstance(commonRepositoryProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get(), vinRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AdVinPresenter_Factory create(Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<VinRepository> vinRepositoryProvider) {
    return new AdVinPresenter_Factory(commonRepositoryProvider, eventTrackerProvider, featureToggleProvider, schedulersProvider, vinRepositoryProvider);
  }

  public static AdVinPresenter newInstance(CommonRepository commonRepository,
      EventTracker eventTracker, FeatureToggleProvider featureToggleProvider,
      VinRepository vinRepository, SchedulersProvider schedulersProvider) {
    // The parameter order here must match the AdVinPresenter constructor exactly. Two adjacent
    // parameters of the same type would compile even if they were swapped, so check any reordering
    // by hand.
    return new AdVinPresenter(commonRepository, eventTracker, featureToggleProvider, vinRepository, schedulersProvider);
  }
}
