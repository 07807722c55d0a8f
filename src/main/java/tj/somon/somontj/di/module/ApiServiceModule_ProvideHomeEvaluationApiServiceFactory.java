/*
 * Supplies a HomeEvaluationApiService by reading a base URL string and a RetrofitClient and
 * handing both to the module's method. Which base URL is used is decided only by the string
 * provider passed to create(). The factory caches nothing between calls.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the service on the base URL and Retrofit client given to create().
 */
public final class ApiServiceModule_ProvideHomeEvaluationApiServiceFactory implements Factory<HomeEvaluationApiService> {
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideHomeEvaluationApiServiceFactory(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public HomeEvaluationApiService get() {
    // Each call reads the URL first and then the client, and asks the module for a service built
    // on both.
    return provideHomeEvaluationApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideHomeEvaluationApiServiceFactory create(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    return new ApiServiceModule_ProvideHomeEvaluationApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static HomeEvaluationApiService provideHomeEvaluationApiService(ApiServiceModule instance, String url, RetrofitClient client) {
    // If the module returns null, this throws instead of handing on a missing service.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeEvaluationApiService(url, client));
  }
}
