/*
 * Supplies CommonRepository instances that need two services, ApiService and PaymentApiService.
 * get() resolves both providers, the general service first, and newInstance passes them to the
 * CommonRepository constructor.
 */
package tj.somon.somontj.model.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.PaymentApiService;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<PaymentApiService> paymentApiServiceProvider;

  /**
   * Stores both providers without calling or null-checking them.
   */
  public CommonRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public CommonRepository get() {
    // Every call builds a fresh repository from freshly resolved services.
    return newInstance(apiServiceProvider.get(), paymentApiServiceProvider.get());
  }

  public static CommonRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new CommonRepository_Factory(apiServiceProvider, paymentApiServiceProvider);
  }

  /**
   * Static route for callers that already hold both services.
   */
  public static CommonRepository newInstance(ApiService apiService,
      PaymentApiService paymentApiService) {
    return new CommonRepository(apiService, paymentApiService);
  }
}
