/*
 * Dagger factory that supplies SearchRepository by passing the ApiService from its provider to
 * NetworkModule.provideSearchRepository. It has the same structure as the profile repository
 * factory: a provider-backed get(), a static create method, and a static provide method that the
 * component can call directly. It keeps no instance between calls, so sharing depends on how the
 * binding is scoped.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.somon.somontj.domain.favorites.searches.SearchRepository;
import tj.somon.somontj.retrofit.ApiService;

public final class NetworkModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public NetworkModule_ProvideSearchRepositoryFactory(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchRepository get() {
    // Every call resolves ApiService from its provider and asks the module for a repository.
    return provideSearchRepository(module, apiServiceProvider.get());
  }

  /**
   * Takes the module instance and the provider so that the component can wire this factory once
   * and reuse it.
   */
  public static NetworkModule_ProvideSearchRepositoryFactory create(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return new NetworkModule_ProvideSearchRepositoryFactory(module, apiServiceProvider);
  }

  public static SearchRepository provideSearchRepository(NetworkModule instance,
      ApiService apiService) {
    // A null repository from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideSearchRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
