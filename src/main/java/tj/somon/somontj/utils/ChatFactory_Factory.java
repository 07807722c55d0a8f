package tj.somon.somontj.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

/**
 * Builds a new ChatFactory on every get(). Nothing is cached here.
 */
public final class ChatFactory_Factory implements Factory<ChatFactory> {
  public Provider<PrefManager> prefManagerProvider;

  @Override
  public ChatFactory get() {
    return newInstance(prefManagerProvider.get());
  }

  public static ChatFactory newInstance(PrefManager prefManager) {
    return new ChatFactory(prefManager);
  }
}
