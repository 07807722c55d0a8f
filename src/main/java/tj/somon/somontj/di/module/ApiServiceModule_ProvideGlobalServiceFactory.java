/*
 * Supplies a GlobalApiService from a URL string and a RetrofitClient that it reads from its
 * providers and passes to the module. create() does nothing but store the module and the two
 * providers, and the static method can be called with ready values.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.retrofit.GlobalApiService;

/**
 * Builds the service on the base URL and Retrofit client given to create().
 */
public final class ApiServiceModule_ProvideGlobalServiceFactory implements Factory<GlobalApiService> {
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideGlobalServiceFactory(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public GlobalApiService get() {
    // Both providers are asked again on every get(), so the factory keeps no service of its own.
    return provideGlobalService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideGlobalServiceFactory create(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    return new ApiServiceModule_ProvideGlobalServiceFactory(module, urlProvider, clientProvider);
  }

  public static GlobalApiService provideGlobalService(ApiServiceModule instance, String url, RetrofitClient client) {
    // checkNotNullFromProvides rejects a null return from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalService(url, client));
  }
}
