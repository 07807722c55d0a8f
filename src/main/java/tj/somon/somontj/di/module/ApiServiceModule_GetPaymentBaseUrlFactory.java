/*
 * Provides the payment base URL String to Dagger by calling ApiServiceModule.getPaymentBaseUrl
 * with a PrefManager that is resolved on each get().
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ApiServiceModule_GetPaymentBaseUrlFactory implements Factory<String> {
  public final ApiServiceModule module;

  public final Provider<PrefManager> prefManagerProvider;

  public ApiServiceModule_GetPaymentBaseUrlFactory(ApiServiceModule module,
      Provider<PrefManager> prefManagerProvider) {

    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public String get() {
    // The PrefManager is fetched first because getPaymentBaseUrl takes it as an argument. The URL
    // is not cached, so every get() repeats the module call.
    return getPaymentBaseUrl(module, prefManagerProvider.get());
  }

  public static ApiServiceModule_GetPaymentBaseUrlFactory create(ApiServiceModule module,
      final Provider<PrefManager> prefManagerProvider) {

    return new ApiServiceModule_GetPaymentBaseUrlFactory(module, prefManagerProvider);
  }

  public static String getPaymentBaseUrl(ApiServiceModule instance, PrefManager prefManager) {
    // A null result fails at once with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getPaymentBaseUrl(prefManager));
  }
}
