/*
 * Supplies PushRepository objects to Dagger from an ApiService provider and a PrefManager
 * provider. create() only stores the providers. get() resolves both and hands them to
 * newInstance(), which calls the constructor directly.
 */
package tj.somon.somontj.model.repository.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.retrofit.ApiService;

public final class PushRepository_Factory implements Factory<PushRepository> {
  public final Provider<ApiService> apiProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public PushRepository_Factory(Provider<ApiService> apiProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.apiProvider = apiProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public PushRepository get() {
    // Each call builds a new PushRepository from whatever the two providers return at that moment.
    return newInstance(apiProvider.get(), prefManagerProvider.get());
  }

  public static PushRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new PushRepository_Factory(apiProvider, prefManagerProvider);
  }

  public static PushRepository newInstance(ApiService api, PrefManager prefManager) {
    return new PushRepository(api, prefManager);
  }
}
