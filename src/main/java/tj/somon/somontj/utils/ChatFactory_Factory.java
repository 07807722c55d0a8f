/*
 * Builds ChatFactory objects from a PrefManager provider. get resolves the provider on every call
 * and passes the result to newInstance, so each call yields a new ChatFactory. The constructor and
 * create only capture the provider.
 */
package tj.somon.somontj.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ChatFactory_Factory implements Factory<ChatFactory> {
  public final Provider<PrefManager> prefManagerProvider;

  public ChatFactory_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ChatFactory get() {
    return newInstance(prefManagerProvider.get());
  }

  public static ChatFactory_Factory create(Provider<PrefManager> prefManagerProvider) {
    return new ChatFactory_Factory(prefManagerProvider);
  }

  /**
   * Builds directly from an already resolved PrefManager, without going through the provider.
   */
  public static ChatFactory newInstance(PrefManager prefManager) {
    return new ChatFactory(prefManager);
  }
}
