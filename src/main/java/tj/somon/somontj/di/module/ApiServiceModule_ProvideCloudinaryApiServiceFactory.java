/*
 * Supplies CloudinaryApiService through ApiServiceModule.provideCloudinaryApiService, passing it a
 * URL String and a RetrofitClient that are resolved again on each get().
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.CloudinaryApiService;

public final class ApiServiceModule_ProvideCloudinaryApiServiceFactory implements Factory<CloudinaryApiService> {
  public final ApiServiceModule module;

  /**
   * Any Provider<String> fits this slot, so the endpoint used depends only on the provider passed
   * in at create time.
   */
  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideCloudinaryApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {

    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CloudinaryApiService get() {
    // The URL provider is read before the client provider, which matches the order of the module
    // method's parameters.
    return provideCloudinaryApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideCloudinaryApiServiceFactory create(ApiServiceModule module,
      final Provider<String> urlProvider, final Provider<RetrofitClient> clientProvider) {

    return new ApiServiceModule_ProvideCloudinaryApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static CloudinaryApiService provideCloudinaryApiService(ApiServiceModule instance,
      String url, RetrofitClient client) {
    // Throws a NullPointerException if the service is null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudinaryApiService(url, client));
  }
}
