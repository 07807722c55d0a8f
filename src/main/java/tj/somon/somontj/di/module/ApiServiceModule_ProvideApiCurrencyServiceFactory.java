/*
 * Builds ApiCurrencyService for Dagger by passing a URL String and a RetrofitClient to
 * ApiServiceModule.provideApiCurrencyService. Both come from providers that are resolved on each
 * get(), the URL first. The static helper rejects a null service.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiCurrencyService;

public final class ApiServiceModule_ProvideApiCurrencyServiceFactory implements Factory<ApiCurrencyService> {
  public final ApiServiceModule module;

  /**
   * The factory sees only a Provider<String>, so which URL is used is decided by whoever passes
   * this provider to create or the constructor.
   */
  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideApiCurrencyServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {

    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiCurrencyService get() {
    return provideApiCurrencyService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideApiCurrencyServiceFactory create(ApiServiceModule module,
      final Provider<String> urlProvider, final Provider<RetrofitClient> clientProvider) {

    return new ApiServiceModule_ProvideApiCurrencyServiceFactory(module, urlProvider, clientProvider);
  }

  public static ApiCurrencyService provideApiCurrencyService(ApiServiceModule instance, String url,
      RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiCurrencyService(url, client));
  }
}
