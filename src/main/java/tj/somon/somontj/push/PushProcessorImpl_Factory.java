/*
 * Creates PushProcessorImpl objects from six dependencies held as providers, implementing Dagger's
 * Factory so it can be used wherever a Provider of PushProcessorImpl is expected. The constructor
 * and the static create only store the providers. get resolves each provider at call time and
 * forwards the values to newInstance, which invokes the PushProcessorImpl constructor. get takes
 * no arguments because every constructor parameter is drawn from a provider.
 */
package tj.somon.somontj.push;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SearchRepository;
import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PushProcessorImpl_Factory implements Factory<PushProcessorImpl> {
  /**
   * Resolved again on each get call; this class caches no dependency values.
   */
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<PersonalRepository> personalRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public PushProcessorImpl_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<PersonalRepository> personalRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PushProcessorImpl get() {
    // Each call builds a new PushProcessorImpl, because this class keeps no instance. Any
    // single-instance behaviour has to come from how the factory is wrapped where it is used.
    return newInstance(schedulersProvider.get(), prefManagerProvider.get(), searchRepositoryProvider.get(), commonRepositoryProvider.get(), personalRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static PushProcessorImpl_Factory create(
      Provider<SchedulersProvider> schedulersProvider, Provider<PrefManager> prefManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<PersonalRepository> personalRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PushProcessorImpl_Factory(schedulersProvider, prefManagerProvider, searchRepositoryProvider, commonRepositoryProvider, personalRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Parameter order must stay in step with the PushProcessorImpl constructor and with get, which
   * passes values in field order.
   */
  public static PushProcessorImpl newInstance(SchedulersProvider schedulers,
      PrefManager prefManager, SearchRepository searchRepository, CommonRepository commonRepository,
      PersonalRepository personalRepository, EventTracker eventTracker) {
    return new PushProcessorImpl(schedulers, prefManager, searchRepository, commonRepository, personalRepository, eventTracker);
  }
}
