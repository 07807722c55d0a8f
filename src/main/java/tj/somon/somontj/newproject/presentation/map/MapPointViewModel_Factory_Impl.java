/*
 * Adapts the stateless delegate factory to the MapPointViewModel.Factory interface and passes each
 * MapPointInfo through unchanged; createFactoryProvider wraps one such adapter in a provider.
 */
package tj.somon.somontj.newproject.presentation.map;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MapPointViewModel_Factory_Impl implements MapPointViewModel.Factory {
  public final MapPointViewModel_Factory delegateFactory;

  public MapPointViewModel_Factory_Impl(MapPointViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapPointViewModel create(MapPointInfo info) {
    return delegateFactory.get(info);
  }

  public static Provider<MapPointViewModel.Factory> createFactoryProvider(
      MapPointViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this same adapter on every get(), so all injection sites share
    // it.
    return InstanceFactory.create(new MapPointViewModel_Factory_Impl(delegateFactory));
  }
}
