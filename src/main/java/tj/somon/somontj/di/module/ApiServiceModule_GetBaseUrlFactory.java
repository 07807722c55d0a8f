/*
 * Provides the base URL String to Dagger by calling ApiServiceModule.getBaseUrl with a
 * PrefManager, so the value can depend on stored preferences. get() resolves the PrefManager and
 * then calls the static helper, which rejects a null result.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ApiServiceModule_GetBaseUrlFactory implements Factory<String> {
  public final ApiServiceModule module;

  public final Provider<PrefManager> prefManagerProvider;

  public ApiServiceModule_GetBaseUrlFactory(ApiServiceModule module,
      Provider<PrefManager> prefManagerProvider) {

    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public String get() {
    // The module method runs on every get(), so this factory does not cache the URL.
    return getBaseUrl(module, prefManagerProvider.get());
  }

  public static ApiServiceModule_GetBaseUrlFactory create(ApiServiceModule module,
      final Provider<PrefManager> prefManagerProvider) {

    return new ApiServiceModule_GetBaseUrlFactory(module, prefManagerProvider);
  }

  public static String getBaseUrl(ApiServiceModule instance, PrefManager prefManager) {
    return Preconditions.checkNotNullFromProvides(instance.getBaseUrl(prefManager));
  }
}
