/*
 * Dagger factory for ChatMessageFactory that holds a Resources provider; each get asks the
 * provider for a Resources value and passes it to a new ChatMessageFactory. create wraps a
 * provider, and newInstance builds directly from given Resources.
 */
package tj.somon.somontj.ui.chat.common;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatMessageFactory_Factory implements Factory<ChatMessageFactory> {
  public final Provider<Resources> resourcesProvider;

  public ChatMessageFactory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChatMessageFactory get() {
    return newInstance(resourcesProvider.get());
  }

  public static ChatMessageFactory_Factory create(Provider<Resources> resourcesProvider) {
    return new ChatMessageFactory_Factory(resourcesProvider);
  }

  public static ChatMessageFactory newInstance(Resources resources) {
    return new ChatMessageFactory(resources);
  }
}
