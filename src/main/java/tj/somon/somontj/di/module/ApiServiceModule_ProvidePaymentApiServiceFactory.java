/*
 * Supplies a PaymentApiService by reading a base URL string and a RetrofitClient from providers
 * and passing both to the module. The URL used depends only on the string provider given to
 * create(). Nothing is kept between calls to get().
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.retrofit.PaymentApiService;

/**
 * Builds the service on the base URL and Retrofit client given to create().
 */
public final class ApiServiceModule_ProvidePaymentApiServiceFactory implements Factory<PaymentApiService> {
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvidePaymentApiServiceFactory(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentApiService get() {
    // Both inputs are fetched at call time, so each get() can reflect whatever values the
    // providers return at that moment.
    return providePaymentApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvidePaymentApiServiceFactory create(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    return new ApiServiceModule_ProvidePaymentApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static PaymentApiService providePaymentApiService(ApiServiceModule instance, String url, RetrofitClient client) {
    // checkNotNullFromProvides turns a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApiService(url, client));
  }
}
