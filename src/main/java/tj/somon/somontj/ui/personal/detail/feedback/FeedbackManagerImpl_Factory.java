package tj.somon.somontj.ui.personal.detail.feedback;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

/**
 * Builds a FeedbackManagerImpl from three providers. The fields are never set here, so they must
 * be assigned before get() is called.
 */
public final class FeedbackManagerImpl_Factory implements Factory<FeedbackManagerImpl> {
  public Provider<AdvertInteractor> interactorProvider;

  public Provider<PrefManager> prefManagerProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  @Override
  public FeedbackManagerImpl get() {
    // Each call asks every provider again, so whether instances are shared depends on those
    // providers.
    return newInstance(interactorProvider.get(), prefManagerProvider.get(), schedulersProvider.get());
  }

  public static FeedbackManagerImpl newInstance(AdvertInteractor interactor,
      PrefManager prefManager, SchedulersProvider schedulers) {
    return new FeedbackManagerImpl(interactor, prefManager, schedulers);
  }
}
