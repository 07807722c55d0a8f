/*
 * Implements ChatViewModel.Factory by forwarding the caller's ChatInfo to a ChatViewModel_Factory,
 * so each create builds a new view model for that data. createFactoryProvider wraps one
 * implementation in a provider that always returns that same instance.
 */
package tj.somon.somontj.ui.chat.user;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.ui.chat.common.ChatInfo;

public final class ChatViewModel_Factory_Impl implements ChatViewModel.Factory {
  public final ChatViewModel_Factory delegateFactory;

  public ChatViewModel_Factory_Impl(ChatViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatViewModel create(ChatInfo data) {
    return delegateFactory.get(data);
  }

  public static Provider<ChatViewModel.Factory> createFactoryProvider(
      ChatViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChatViewModel_Factory_Impl(delegateFactory));
  }
}
