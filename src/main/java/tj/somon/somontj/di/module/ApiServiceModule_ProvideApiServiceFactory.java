/*
 * Supplies ApiService by resolving a URL String and a RetrofitClient and passing both to
 * ApiServiceModule.provideApiService.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {

    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    // Neither the dependencies nor the resulting service are cached here. Each get() calls the
    // module method again, so any single-instance guarantee has to come from a scoped wrapper
    // around this factory.
    return provideApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(ApiServiceModule module,
      final Provider<String> urlProvider, final Provider<RetrofitClient> clientProvider) {

    return new ApiServiceModule_ProvideApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static ApiService provideApiService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    // A null service from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(url, client));
  }
}
