/*
 * Creates RemoteChatRepositoryImpl objects around an ApiService. The provider passed to the
 * constructor or to create is kept, and every get() asks it for the service and builds a fresh
 * repository through newInstance.
 */
package tj.somon.somontj.model.repository.chat.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteChatRepositoryImpl_Factory implements Factory<RemoteChatRepositoryImpl> {
  public final Provider<ApiService> apiServiceProvider;

  public RemoteChatRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteChatRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteChatRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new RemoteChatRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Also usable on its own when an ApiService is already at hand, with no provider involved.
   */
  public static RemoteChatRepositoryImpl newInstance(ApiService apiService) {
    return new RemoteChatRepositoryImpl(apiService);
  }
}
