/*
 * Supplies DeviceApiService from ApiServiceModule.provideDeviceKeyService. Unlike the other
 * service factories here, it takes no RetrofitClient. Instead, it gathers an OkHttpClient.Builder,
 * a LanguageProvider, a ServerAddressProvider and a Gson along with the URL, so the module
 * receives separate building blocks rather than a ready client. All five providers are resolved in
 * parameter order on each get(), and the static helper rejects a null service.
 */
package tj.somon.somontj.di.module;

import com.google.gson.Gson;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import tj.somon.somontj.retrofit.devicekey.DeviceApiService;

public final class ApiServiceModule_ProvideDeviceKeyServiceFactory implements Factory<DeviceApiService> {
  public final ApiServiceModule module;

  public final Provider<String> urlProvider;

  /**
   * A builder is supplied rather than a built client. OkHttpClient.Builder is mutable, so whether
   * the module's changes affect other users depends on how this provider is scoped.
   */
  public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<ServerAddressProvider> addressProvider;

  public final Provider<Gson> gsonProvider;

  public ApiServiceModule_ProvideDeviceKeyServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<ServerAddressProvider> addressProvider, Provider<Gson> gsonProvider) {

    this.module = module;
    this.urlProvider = urlProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.languageProvider = languageProvider;
    this.addressProvider = addressProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceApiService get() {
    // The providers are read in argument order: URL, builder, language, address, then Gson.
    return provideDeviceKeyService(module, urlProvider.get(), okHttpClientBuilderProvider.get(), languageProvider.get(), addressProvider.get(), gsonProvider.get());
  }

  public static ApiServiceModule_ProvideDeviceKeyServiceFactory create(ApiServiceModule module,
      final Provider<String> urlProvider,
      final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      final Provider<LanguageProvider> languageProvider,
      final Provider<ServerAddressProvider> addressProvider, final Provider<Gson> gsonProvider) {

    return new ApiServiceModule_ProvideDeviceKeyServiceFactory(module, urlProvider, okHttpClientBuilderProvider, languageProvider, addressProvider, gsonProvider);
  }

  public static DeviceApiService provideDeviceKeyService(ApiServiceModule instance, String url,
      OkHttpClient.Builder okHttpClientBuilder, LanguageProvider languageProvider,
      ServerAddressProvider addressProvider, Gson gson) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceKeyService(url, okHttpClientBuilder, languageProvider, addressProvider, gson));
  }
}
