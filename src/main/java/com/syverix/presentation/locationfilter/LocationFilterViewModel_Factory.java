/*
 * Builds LocationFilterViewModel instances from five values given on each call plus three
 * dependencies taken from injected providers. The constructor only stores the providers. get asks
 * each provider for a value at the moment of the call and passes all eight values to newInstance,
 * which calls the view model constructor in a fixed argument order. create is a static shorthand
 * for the constructor, and it is how LocationFilterViewModel_Factory_Impl receives its delegate.
 */
package com.syverix.presentation.locationfilter;

import com.syverix.postad.internal.flows.location.LocationFlowStrings;
import com.syverix.repository.locationfilter.LocationFilterRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class LocationFilterViewModel_Factory {
  public final Provider<LocationFilterRepository> locationFilterRepositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public LocationFilterViewModel_Factory(
      Provider<LocationFilterRepository> locationFilterRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.locationFilterRepositoryProvider = locationFilterRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The five caller values are passed on unchanged and unchecked, so a null rubricId or metadata
   * reaches the view model as given.
   */
  public LocationFilterViewModel get(Integer rubricId, LocationFilterInfo filter,
      SelectionMode selectionMode, String metadata,
      LocationFlowStrings flowStrings) {
    // Each provider's get runs once per call. Whether two view models share one repository
    // therefore depends on how that provider was bound, not on this class.
    return newInstance(rubricId, filter, selectionMode, metadata, flowStrings, locationFilterRepositoryProvider.get(), resourcesProvider.get(), dispatchersProvider.get());
  }

  public static LocationFilterViewModel_Factory create(
      Provider<LocationFilterRepository> locationFilterRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new LocationFilterViewModel_Factory(locationFilterRepositoryProvider, resourcesProvider, dispatchersProvider);
  }

  /**
   * The argument order must match the view model constructor, with the runtime values first and
   * the injected ones after.
   */
  public static LocationFilterViewModel newInstance(Integer rubricId, LocationFilterInfo filter,
      SelectionMode selectionMode, String metadata, LocationFlowStrings flowStrings,
      LocationFilterRepository locationFilterRepository, ResourcesProvider resourcesProvider,
      DispatcherProvider dispatchersProvider) {
    return new LocationFilterViewModel(rubricId, filter, selectionMode, metadata, flowStrings, locationFilterRepository, resourcesProvider, dispatchersProvider);
  }
}
