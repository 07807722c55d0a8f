/*
 * Supplies a MainScreenApiService through the module's provideStartApiService, given a base URL
 * string and a RetrofitClient read from providers. The string provider wired in through create()
 * alone decides which URL the service is built on. The factory holds no result between calls.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.retrofit.MainScreenApiService;

/**
 * Builds the service on the base URL and Retrofit client given to create().
 */
public final class ApiServiceModule_ProvideStartApiServiceFactory implements Factory<MainScreenApiService> {
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideStartApiServiceFactory(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MainScreenApiService get() {
    // URL and client are read fresh on every call, so each get() asks the module again.
    return provideStartApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideStartApiServiceFactory create(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    return new ApiServiceModule_ProvideStartApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static MainScreenApiService provideStartApiService(ApiServiceModule instance, String url, RetrofitClient client) {
    // If the module method returns null, checkNotNullFromProvides throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideStartApiService(url, client));
  }
}
