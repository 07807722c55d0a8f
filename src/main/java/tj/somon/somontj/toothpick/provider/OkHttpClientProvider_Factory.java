/*
 * Builds an OkHttpClientProvider from a Context and a PrefManager, each taken from its own
 * Provider on every get() call, so repeated calls give separate instances. create and the
 * constructor are equivalent. newInstance skips the Providers and calls the constructor with
 * values already in hand.
 */
package tj.somon.somontj.toothpick.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class OkHttpClientProvider_Factory implements Factory<OkHttpClientProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public OkHttpClientProvider_Factory(Provider<Context> contextProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public OkHttpClientProvider get() {
    return newInstance(contextProvider.get(), prefManagerProvider.get());
  }

  public static OkHttpClientProvider_Factory create(Provider<Context> contextProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new OkHttpClientProvider_Factory(contextProvider, prefManagerProvider);
  }

  public static OkHttpClientProvider newInstance(Context context, PrefManager prefManager) {
    return new OkHttpClientProvider(context, prefManager);
  }
}
