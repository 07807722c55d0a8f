/*
 * Dagger factory that supplies ProfileRepository by passing the ApiService from its provider to
 * NetworkModule.provideProfileRepository. The static create method and the static provide method
 * let the generated component either hold a factory or call the module directly. This class adds
 * no caching, so the binding's scope decides whether repositories are shared.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.somon.somontj.domain.profile.ProfileRepository;
import tj.somon.somontj.retrofit.ApiService;

public final class NetworkModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public NetworkModule_ProvideProfileRepositoryFactory(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Every call resolves ApiService from its provider and asks the module for a repository.
    return provideProfileRepository(module, apiServiceProvider.get());
  }

  /**
   * Takes the module instance and the provider so that the component can wire this factory once
   * and reuse it.
   */
  public static NetworkModule_ProvideProfileRepositoryFactory create(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return new NetworkModule_ProvideProfileRepositoryFactory(module, apiServiceProvider);
  }

  public static ProfileRepository provideProfileRepository(NetworkModule instance,
      ApiService apiService) {
    // A null repository from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideProfileRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
