/*
 * Produces LanguageProvider from ProvidersModule. It passes in the PrefManager that its provider
 * yields when get is called.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.LanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ProvidersModule_LanguageProviderFactory implements Factory<LanguageProvider> {
  public final ProvidersModule module;

  public final Provider<PrefManager> prefManagerProvider;

  public ProvidersModule_LanguageProviderFactory(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public LanguageProvider get() {
    // PrefManager is resolved eagerly on each call, before the module method runs. Each get can
    // therefore build a new LanguageProvider, unless the module or the scoping reuses one.
    return languageProvider(module, prefManagerProvider.get());
  }

  public static ProvidersModule_LanguageProviderFactory create(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    return new ProvidersModule_LanguageProviderFactory(module, prefManagerProvider);
  }

  public static LanguageProvider languageProvider(ProvidersModule instance,
      PrefManager prefManager) {
    // Throws NullPointerException if the module's languageProvider returns null.
    return Preconditions.checkNotNullFromProvides(instance.languageProvider(prefManager));
  }
}
