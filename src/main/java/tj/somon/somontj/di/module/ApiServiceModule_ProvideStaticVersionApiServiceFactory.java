/*
 * Supplies a StaticVersionApiService by passing a base URL string and a RetrofitClient, both read
 * from providers, to the module. create() only stores the providers, and each get() calls them
 * again before asking the module for a service. The static method lets the module be called
 * directly with values that are already built.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import com.syverix.network.api.StaticVersionApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the service on the base URL and Retrofit client given to create().
 */
public final class ApiServiceModule_ProvideStaticVersionApiServiceFactory implements Factory<StaticVersionApiService> {
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideStaticVersionApiServiceFactory(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public StaticVersionApiService get() {
    // The URL and client are resolved at call time rather than when the factory is built.
    return provideStaticVersionApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideStaticVersionApiServiceFactory create(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    return new ApiServiceModule_ProvideStaticVersionApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static StaticVersionApiService provideStaticVersionApiService(ApiServiceModule instance, String url, RetrofitClient client) {
    // A null service from the module fails here with an exception, so it never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideStaticVersionApiService(url, client));
  }
}
