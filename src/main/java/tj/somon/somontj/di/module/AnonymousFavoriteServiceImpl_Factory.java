/*
 * Builds AnonymousFavoriteServiceImpl for Dagger around an ApiService provider: get() resolves the
 * ApiService, and newInstance passes it to the constructor.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class AnonymousFavoriteServiceImpl_Factory implements Factory<AnonymousFavoriteServiceImpl> {
  public final Provider<ApiService> apiServiceProvider;

  public AnonymousFavoriteServiceImpl_Factory(Provider<ApiService> apiServiceProvider) {

    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AnonymousFavoriteServiceImpl get() {
    // The ApiService is resolved when get() is called, not when the factory is built, so the
    // provider can be bound lazily.
    return newInstance(apiServiceProvider.get());
  }

  public static AnonymousFavoriteServiceImpl_Factory create(
      final Provider<ApiService> apiServiceProvider) {

    return new AnonymousFavoriteServiceImpl_Factory(apiServiceProvider);
  }

  public static AnonymousFavoriteServiceImpl newInstance(final ApiService apiService) {
    return new AnonymousFavoriteServiceImpl(apiService);
  }
}
