/*
 * Exposes MapBoxViewModel_Factory as MapBoxViewModel.Factory. create forwards its MapboxArgs
 * unchanged to delegateFactory.get, which builds a new view model on each call. Callers of the
 * interface never touch the delegate.
 */
package com.syverix.presentation.map;

import com.syverix.presentation.newbuilding.map.util.MapboxArgs;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MapBoxViewModel_Factory_Impl implements MapBoxViewModel.Factory {
  public final MapBoxViewModel_Factory delegateFactory;

  public MapBoxViewModel_Factory_Impl(MapBoxViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapBoxViewModel create(MapboxArgs args) {
    return delegateFactory.get(args);
  }

  public static Provider<MapBoxViewModel.Factory> createFactoryProvider(
      MapBoxViewModel_Factory delegateFactory) {
    // The returned provider yields the same adapter instance built here on every request.
    return InstanceFactory.create(new MapBoxViewModel_Factory_Impl(delegateFactory));
  }
}
