/*
 * Supplies a SurveyApiService to the dependency graph from a URL string and a RetrofitClient,
 * handed to the module instance held here. get() pulls both values from their providers at call
 * time and forwards them to the static provideSurveyApiService, which callers can also use
 * directly with ready values.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.retrofit.SurveyApiService;

/**
 * Builds the service on the base URL and Retrofit client given to create().
 */
public final class ApiServiceModule_ProvideSurveyApiServiceFactory implements Factory<SurveyApiService> {
  /**
   * Module whose provideSurveyApiService builds the service; the same instance is used on every
   * get().
   */
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideSurveyApiServiceFactory(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SurveyApiService get() {
    // Arguments are evaluated left to right, so the URL is fetched before the client, and nothing
    // is cached.
    return provideSurveyApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideSurveyApiServiceFactory create(ApiServiceModule module, Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    return new ApiServiceModule_ProvideSurveyApiServiceFactory(module, urlProvider, clientProvider);
  }

  public static SurveyApiService provideSurveyApiService(ApiServiceModule instance, String url, RetrofitClient client) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyApiService(url, client));
  }
}
