/*
 * Builds ListingMapboxViewModel objects from a FragmentManager given on each call, plus resources
 * and an event tracker taken from providers. It does not implement Factory, because get() needs
 * the FragmentManager as an argument. ListingMapboxViewModel_Factory_Impl adapts it to the view
 * model's own Factory interface.
 */
package tj.somon.somontj.ui.listing.map;

import androidx.fragment.app.FragmentManager;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class ListingMapboxViewModel_Factory {
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public ListingMapboxViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Both providers are read on every call, so each view model gets its own lookups.
   */
  public ListingMapboxViewModel get(FragmentManager fragmentManager) {
    return newInstance(fragmentManager, resourcesProvider.get(), eventTrackerProvider.get());
  }

  public static ListingMapboxViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<EventTracker> eventTrackerProvider) {
    return new ListingMapboxViewModel_Factory(resourcesProvider, eventTrackerProvider);
  }

  public static ListingMapboxViewModel newInstance(FragmentManager fragmentManager,
      ResourcesProvider resources, EventTracker eventTracker) {
    return new ListingMapboxViewModel(fragmentManager, resources, eventTracker);
  }
}
