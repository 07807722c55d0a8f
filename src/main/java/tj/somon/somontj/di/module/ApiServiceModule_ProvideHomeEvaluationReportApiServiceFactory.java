/*
 * Supplies a HomeEvaluationReportApiService from an OkHttpClient.Builder, a LanguageProvider and a
 * Gson instance, all of which the module combines. Unlike the services built on a URL string and a
 * RetrofitClient, this factory takes no URL provider. Each get() reads all three providers again
 * and calls the module once.
 */
package tj.somon.somontj.di.module;

import com.google.gson.Gson;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient.Builder;

/**
 * Builds the report service on its own OkHttp builder, outside RetrofitClient.
 */
public final class ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory implements Factory<HomeEvaluationReportApiService> {
  public final ApiServiceModule module;

  /**
   * Holds a provider of an OkHttp client builder rather than a built client; the module receives
   * the builder itself.
   */
  public final Provider<Builder> clientProvider;

  public final Provider<LanguageProvider> languageProviderProvider;

  public final Provider<Gson> gsonProvider;

  public ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory(ApiServiceModule module, Provider<Builder> clientProvider, Provider<LanguageProvider> languageProviderProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.languageProviderProvider = languageProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HomeEvaluationReportApiService get() {
    // The providers are read in argument order (builder, language provider, Gson) on every call,
    // and their results go straight to the module.
    return provideHomeEvaluationReportApiService(module, clientProvider.get(), languageProviderProvider.get(), gsonProvider.get());
  }

  public static ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory create(ApiServiceModule module, Provider<Builder> clientProvider, Provider<LanguageProvider> languageProviderProvider, Provider<Gson> gsonProvider) {
    return new ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory(module, clientProvider, languageProviderProvider, gsonProvider);
  }

  public static HomeEvaluationReportApiService provideHomeEvaluationReportApiService(ApiServiceModule instance, Builder client, LanguageProvider languageProvider, Gson gson) {
    // A null result from the module throws here, so callers never receive a null report service.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeEvaluationReportApiService(client, languageProvider, gson));
  }
}
