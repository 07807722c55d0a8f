/*
 * Supplies SellerCabinetNavigatorImpl for the dependency graph from an Activity and an event
 * tracker. get resolves both providers on each call and passes them to newInstance. Each call
 * therefore builds a separate navigator, bound to whatever Activity the provider returns at that
 * moment.
 */
package tj.somon.somontj.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class SellerCabinetNavigatorImpl_Factory implements Factory<SellerCabinetNavigatorImpl> {
  public final Provider<Activity> activityProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public SellerCabinetNavigatorImpl_Factory(Provider<Activity> activityProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.activityProvider = activityProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SellerCabinetNavigatorImpl get() {
    return newInstance(activityProvider.get(), eventTrackerProvider.get());
  }

  public static SellerCabinetNavigatorImpl_Factory create(Provider<Activity> activityProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SellerCabinetNavigatorImpl_Factory(activityProvider, eventTrackerProvider);
  }

  public static SellerCabinetNavigatorImpl newInstance(Activity activity,
      EventTracker eventTracker) {
    // The Activity comes first and the tracker second, matching the constructor; no checks are
    // made on either argument.
    return new SellerCabinetNavigatorImpl(activity, eventTracker);
  }
}
