/*
 * Supplies a CvPresenter by taking a model, a ProfileInteractor and an EventTracker from their
 * providers and handing them to the module's providePresenter. Whether presenters share one model
 * depends on the model provider passed to create(); this factory just asks that provider each time
 * it is called.
 */
package tj.somon.somontj.di.advert.detail.cv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.detail.cv.CvMVP;
import tj.somon.somontj.ui.detail.cv.CvPresenter;

/**
 * Asks the module for a new CvPresenter on each get(), over the model the model provider gives.
 */
public final class CVModule_ProvidePresenterFactory implements Factory<CvPresenter> {
  public final CVModule module;

  public final Provider<CvMVP.Model> aModelProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public CVModule_ProvidePresenterFactory(CVModule module, Provider<CvMVP.Model> aModelProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.module = module;
    this.aModelProvider = aModelProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CvPresenter get() {
    // All three providers are called in argument order on every get(), so each presenter request
    // also makes one model request.
    return providePresenter(module, aModelProvider.get(), profileInteractorProvider.get(), eventTrackerProvider.get());
  }

  public static CVModule_ProvidePresenterFactory create(CVModule module,
      Provider<CvMVP.Model> aModelProvider, Provider<ProfileInteractor> profileInteractorProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new CVModule_ProvidePresenterFactory(module, aModelProvider, profileInteractorProvider, eventTrackerProvider);
  }

  public static CvPresenter providePresenter(CVModule instance, CvMVP.Model aModel,
      ProfileInteractor profileInteractor, EventTracker eventTracker) {
    // A null from the module's providePresenter becomes an exception here rather than being passed
    // on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(aModel, profileInteractor, eventTracker));
  }
}
