/*
 * Sets a CvPresenter's profile interactor and event tracker from two Dagger providers. The
 * constructor or create keeps the providers. injectMembers takes one value from each, profile
 * first, and passes it to the matching static setter, which writes the presenter field directly.
 */
package tj.somon.somontj.ui.detail.cv;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class CvPresenter_MembersInjector implements MembersInjector<CvPresenter> {

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public CvPresenter_MembersInjector(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<CvPresenter> create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<EventTracker> eventTrackerProvider) {

    return new CvPresenter_MembersInjector(profileInteractorProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(CvPresenter instance) {
    // If the profile provider throws, eventTracker stays unset because the second get never runs.
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectProfileInteractor(
      CvPresenter instance, ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectEventTracker(
      CvPresenter instance, EventTracker eventTracker) {
    // A plain assignment with no null check, so a null tracker is stored as given.
    instance.eventTracker = eventTracker;
  }
}
