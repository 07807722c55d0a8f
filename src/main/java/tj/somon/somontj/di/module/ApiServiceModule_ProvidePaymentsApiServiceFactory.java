/*
 * Supplies a PaymentsApiService, which is a different type from PaymentApiService, by reading a
 * URL string and a RetrofitClient and passing them to the module. create() stores the providers
 * without calling them. The static method accepts values that are already built.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import com.syverix.network.payments.PaymentsApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the service on the base URL and Retrofit client given to create().
 */
public final class ApiServiceModule_ProvidePaymentsApiServiceFactory implements Factory<PaymentsApiService> {
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvidePaymentsApiServiceFactory(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentsApiService get() {
    // Each get() calls both providers again and hands their values to the module's method, so no
    // service instance is held here.
    return providePaymentsApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvidePaymentsApiServiceFactory create(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    return new ApiServiceModule_ProvidePaymentsApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static PaymentsApiService providePaymentsApiService(ApiServiceModule instance, String url, RetrofitClient client) {
    // A null from the module is rejected here with an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsApiService(url, client));
  }
}
