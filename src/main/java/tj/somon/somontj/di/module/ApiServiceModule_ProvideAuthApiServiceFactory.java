/*
 * Supplies AuthApiService by resolving a URL String and then a RetrofitClient and passing them,
 * with the module, to provideAuthApiService.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.AuthApiService;

public final class ApiServiceModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  public final ApiServiceModule module;

  /**
   * The type is only Provider<String>, so the URL is chosen by whoever calls create. It can differ
   * from the URL given to the other service factories.
   */
  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideAuthApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {

    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthApiService get() {
    return provideAuthApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideAuthApiServiceFactory create(ApiServiceModule module,
      final Provider<String> urlProvider, final Provider<RetrofitClient> clientProvider) {

    return new ApiServiceModule_ProvideAuthApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static AuthApiService provideAuthApiService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    // A null result from the module fails at once with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApiService(url, client));
  }
}
