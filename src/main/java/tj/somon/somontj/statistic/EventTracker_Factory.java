/*
 * Dagger factory for EventTracker, which takes a whole Set of AnalyticsTracker instances together
 * with Gson, a CategoryInteractor and a SchedulersProvider. The four providers are stored at
 * construction and read only inside get(), left to right, and each call produces a new
 * EventTracker through newInstance. Several other factories here take a Provider of EventTracker,
 * so how often this get() runs depends on how that provider is bound.
 */
package tj.somon.somontj.statistic;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class EventTracker_Factory implements Factory<EventTracker> {
  /**
   * Supplies the complete tracker set in one value; this factory does not choose the set's
   * members.
   */
  public final Provider<Set<AnalyticsTracker>> analyticsProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public EventTracker_Factory(Provider<Set<AnalyticsTracker>> analyticsProvider,
      Provider<Gson> gsonProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.analyticsProvider = analyticsProvider;
    this.gsonProvider = gsonProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EventTracker get() {
    // The arguments must stay in the EventTracker constructor's order: trackers, Gson, category
    // interactor, schedulers.
    return newInstance(analyticsProvider.get(), gsonProvider.get(), categoryInteractorProvider.get(), schedulersProvider.get());
  }

  public static EventTracker_Factory create(
      Provider<Set<AnalyticsTracker>> analyticsProvider,
      Provider<Gson> gsonProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new EventTracker_Factory(analyticsProvider, gsonProvider, categoryInteractorProvider, schedulersProvider);
  }

  public static EventTracker newInstance(Set<AnalyticsTracker> analytics, Gson gson,
      CategoryInteractor categoryInteractor, SchedulersProvider schedulers) {
    return new EventTracker(analytics, gson, categoryInteractor, schedulers);
  }
}
