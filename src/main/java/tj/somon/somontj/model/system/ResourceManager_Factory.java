/*
 * Supplies ResourceManager to Dagger. Each get() reads the current Context from contextProvider
 * and calls newInstance, which builds a new ResourceManager, so nothing is cached. create wraps a
 * provider, while newInstance needs only a Context.
 */
package tj.somon.somontj.model.system;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceManager_Factory implements Factory<ResourceManager> {
  public final Provider<Context> contextProvider;

  public ResourceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceManager_Factory create(Provider<Context> contextProvider) {
    return new ResourceManager_Factory(contextProvider);
  }

  public static ResourceManager newInstance(Context context) {
    return new ResourceManager(context);
  }
}
