/*
 * Exposes GeoPointViewModel_Factory through GeoPointViewModel.Factory, passing the caller's
 * GeoPointArgs straight to the delegate's get. createFactoryProvider wraps a single adapter in an
 * InstanceFactory, so the provider always returns that same adapter.
 */
package tj.somon.somontj.ui.geopoint.viewmodel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.ui.geopoint.util.GeoPointArgs;

public final class GeoPointViewModel_Factory_Impl implements GeoPointViewModel.Factory {
  public final GeoPointViewModel_Factory delegateFactory;

  public GeoPointViewModel_Factory_Impl(GeoPointViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GeoPointViewModel create(GeoPointArgs data) {
    return delegateFactory.get(data);
  }

  public static Provider<GeoPointViewModel.Factory> createFactoryProvider(
      GeoPointViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GeoPointViewModel_Factory_Impl(delegateFactory));
  }
}
