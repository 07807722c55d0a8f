/*
 * Builds CvPresenter instances by combining two injected services with values known only at call
 * time: the lifecycle owner, the view and the model.
 */
package tj.somon.somontj.ui.detail.cv;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class CvPresenter_Factory {
  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public CvPresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Calls get() on both providers on every call, so whether presenters share the profile
   * interactor and event tracker depends on how those providers are bound.
   */
  public CvPresenter get(LifecycleOwner mLifecycleOwner, CvMVP.View mView, CvMVP.Model mModel) {
    return newInstance(profileInteractorProvider.get(), eventTrackerProvider.get(), mLifecycleOwner, mView, mModel);
  }

  public static CvPresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new CvPresenter_Factory(profileInteractorProvider, eventTrackerProvider);
  }

  /**
   * Argument order here must match the CvPresenter constructor exactly.
   */
  public static CvPresenter newInstance(ProfileInteractor profileInteractor,
      EventTracker eventTracker, LifecycleOwner mLifecycleOwner, CvMVP.View mView,
      CvMVP.Model mModel) {
    return new CvPresenter(profileInteractor, eventTracker, mLifecycleOwner, mView, mModel);
  }
}
