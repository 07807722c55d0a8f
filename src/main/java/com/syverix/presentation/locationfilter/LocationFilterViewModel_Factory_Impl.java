/*
 * Adapts LocationFilterViewModel_Factory to the LocationFilterViewModel.Factory interface, so
 * callers pass only the five runtime values. create forwards them unchanged to
 * delegateFactory.get, which adds the repository, resources and dispatchers.
 */
package com.syverix.presentation.locationfilter;

import com.syverix.postad.internal.flows.location.LocationFlowStrings;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LocationFilterViewModel_Factory_Impl implements LocationFilterViewModel.Factory {
  public final LocationFilterViewModel_Factory delegateFactory;

  public LocationFilterViewModel_Factory_Impl(LocationFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LocationFilterViewModel create(Integer rubricId, LocationFilterInfo filter,
      SelectionMode selectionMode, String metadata,
      LocationFlowStrings flowStrings) {
    return delegateFactory.get(rubricId, filter, selectionMode, metadata, flowStrings);
  }

  public static Provider<LocationFilterViewModel.Factory> createFactoryProvider(
      LocationFilterViewModel_Factory delegateFactory) {
    // Wraps a single adapter in a provider that returns that same instance each time, so every
    // injection of the Factory receives one shared object.
    return InstanceFactory.create(new LocationFilterViewModel_Factory_Impl(delegateFactory));
  }
}
