/*
 * Dagger factory for RoomItemFactory that holds a Resources provider; each get resolves Resources
 * and builds a new RoomItemFactory from it. create wraps a provider, and newInstance builds
 * directly from given Resources.
 */
package tj.somon.somontj.ui.chat.common;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoomItemFactory_Factory implements Factory<RoomItemFactory> {
  public final Provider<Resources> resourcesProvider;

  public RoomItemFactory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RoomItemFactory get() {
    return newInstance(resourcesProvider.get());
  }

  public static RoomItemFactory_Factory create(Provider<Resources> resourcesProvider) {
    return new RoomItemFactory_Factory(resourcesProvider);
  }

  public static RoomItemFactory newInstance(Resources resources) {
    return new RoomItemFactory(resources);
  }
}
