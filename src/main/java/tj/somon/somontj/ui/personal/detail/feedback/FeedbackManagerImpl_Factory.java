/*
 * Supplies FeedbackManagerImpl instances to the dependency graph: get() pulls one
 * AdvertInteractor, PrefManager and SchedulersProvider from the held providers and hands them to
 * newInstance, which calls the constructor. The factory keeps no manager of its own, so whether
 * callers share one depends only on how the supplied providers are scoped.
 */
package tj.somon.somontj.ui.personal.detail.feedback;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

/**
 * Builds a FeedbackManagerImpl from three providers.
 */
public final class FeedbackManagerImpl_Factory implements Factory<FeedbackManagerImpl> {
  public final Provider<AdvertInteractor> interactorProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public FeedbackManagerImpl_Factory(Provider<AdvertInteractor> interactorProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FeedbackManagerImpl get() {
    // Every call asks all three providers again; the argument order must match the constructor:
    // interactor, preferences, then schedulers.
    return newInstance(interactorProvider.get(), prefManagerProvider.get(), schedulersProvider.get());
  }

  public static FeedbackManagerImpl_Factory create(Provider<AdvertInteractor> interactorProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new FeedbackManagerImpl_Factory(interactorProvider, prefManagerProvider, schedulersProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build a manager without wrapping
   * them in providers.
   */
  public static FeedbackManagerImpl newInstance(AdvertInteractor interactor,
      PrefManager prefManager, SchedulersProvider schedulers) {
    return new FeedbackManagerImpl(interactor, prefManager, schedulers);
  }
}
