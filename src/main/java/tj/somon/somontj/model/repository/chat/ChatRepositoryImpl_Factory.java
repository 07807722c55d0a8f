/*
 * Wires ChatRepositoryImpl into Dagger by keeping providers for a SchedulersProvider and a
 * RemoteChatRepository. get() resolves the schedulers first, then the remote repository, and hands
 * both to newInstance to build a new ChatRepositoryImpl. The factory holds nothing besides the
 * providers, so each get() call constructs a separate repository.
 */
package tj.somon.somontj.model.repository.chat;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<RemoteChatRepository> remoteRepositoryProvider;

  public ChatRepositoryImpl_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<RemoteChatRepository> remoteRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    return newInstance(schedulersProvider.get(), remoteRepositoryProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<RemoteChatRepository> remoteRepositoryProvider) {
    return new ChatRepositoryImpl_Factory(schedulersProvider, remoteRepositoryProvider);
  }

  /**
   * The parameter order must match ChatRepositoryImpl's constructor: schedulers first, remote
   * repository second.
   */
  public static ChatRepositoryImpl newInstance(SchedulersProvider schedulersProvider,
      RemoteChatRepository remoteRepository) {
    return new ChatRepositoryImpl(schedulersProvider, remoteRepository);
  }
}
