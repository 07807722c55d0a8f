/*
 * Dagger factory that builds a ChatActionFactory with its no-argument constructor; get and
 * newInstance return a new object per call, while InstanceHolder keeps one shared factory.
 */
package tj.somon.somontj.ui.chat.common;

import dagger.internal.Factory;

public final class ChatActionFactory_Factory implements Factory<ChatActionFactory> {
  @Override
  public ChatActionFactory get() {
    return newInstance();
  }

  public static ChatActionFactory newInstance() {
    return new ChatActionFactory();
  }

  public static final class InstanceHolder {
    public static final ChatActionFactory_Factory INSTANCE = new ChatActionFactory_Factory();

    private InstanceHolder() {
    }
  }
}
