/*
 * Supplies the OkHttpClient.Builder produced by CoreNetworkModule.okhttpClientBuilder(). The
 * constructor or create() stores the module and twelve providers. Each get() reads every provider
 * in field order and passes the values, with the module, to the static okhttpClientBuilder(). That
 * method calls the module method and turns a null result into a NullPointerException via
 * Preconditions.checkNotNullFromProvides. Compared with
 * CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory, it adds a ServerTimeProvider after
 * the TimeoutProvider and a ServerUpdateActionsProvider after the AppVersionProvider.
 */
package com.syverix.core.network;

import android.content.Context;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
import com.syverix.core.network.providers.TimeoutProvider;
import com.syverix.core.network.providers.TokenProvider;
import com.syverix.core.network.providers.VigoSessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreNetworkModule_OkhttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  // The module is held directly rather than through a provider, so every get() calls
  // okhttpClientBuilder() on the same module object.
  public final CoreNetworkModule module;

  // Each provider field feeds one argument of the module method, and get() passes them in the
  // order in which they are declared here.
  public final Provider<Context> applicationProvider;

  public final Provider<Cache> cacheProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<VigoSessionProvider> vigoSessionProvider;

  public final Provider<TimeoutProvider> timeoutProvider;

  public final Provider<ServerTimeProvider> serverTimeProvider;

  public final Provider<ChuckerProvider> chuckerProvider;

  public final Provider<DebugModeProvider> debugModeProvider;

  public final Provider<AppVersionProvider> appVersionProvider;

  public final Provider<ServerUpdateActionsProvider> serverUpdateActionsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public CoreNetworkModule_OkhttpClientBuilderFactory(CoreNetworkModule module,
      Provider<Context> applicationProvider, Provider<Cache> cacheProvider,
      Provider<TokenProvider> tokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<VigoSessionProvider> vigoSessionProvider, Provider<TimeoutProvider> timeoutProvider,
      Provider<ServerTimeProvider> serverTimeProvider, Provider<ChuckerProvider> chuckerProvider,
      Provider<DebugModeProvider> debugModeProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<ServerUpdateActionsProvider> serverUpdateActionsProvider,
      Provider<LanguageProvider> languageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.vigoSessionProvider = vigoSessionProvider;
    this.timeoutProvider = timeoutProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.chuckerProvider = chuckerProvider;
    this.debugModeProvider = debugModeProvider;
    this.appVersionProvider = appVersionProvider;
    this.serverUpdateActionsProvider = serverUpdateActionsProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The providers are read left to right on every call. Unless a provider returns a shared
    // object, each builder gets fresh dependencies. The argument order has to follow the static
    // method's parameter list; the compiler enforces this because no two parameters share a type.
    return okhttpClientBuilder(module, applicationProvider.get(), cacheProvider.get(), tokenProvider.get(), deviceIdProvider.get(), vigoSessionProvider.get(), timeoutProvider.get(), serverTimeProvider.get(), chuckerProvider.get(), debugModeProvider.get(), appVersionProvider.get(), serverUpdateActionsProvider.get(), languageProvider.get());
  }

  public static CoreNetworkModule_OkhttpClientBuilderFactory create(CoreNetworkModule module,
      Provider<Context> applicationProvider, Provider<Cache> cacheProvider,
      Provider<TokenProvider> tokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<VigoSessionProvider> vigoSessionProvider, Provider<TimeoutProvider> timeoutProvider,
      Provider<ServerTimeProvider> serverTimeProvider, Provider<ChuckerProvider> chuckerProvider,
      Provider<DebugModeProvider> debugModeProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<ServerUpdateActionsProvider> serverUpdateActionsProvider,
      Provider<LanguageProvider> languageProvider) {
    // create() only forwards to the constructor, so both take the same thirteen arguments in the
    // same order.
    return new CoreNetworkModule_OkhttpClientBuilderFactory(module, applicationProvider, cacheProvider, tokenProvider, deviceIdProvider, vigoSessionProvider, timeoutProvider, serverTimeProvider, chuckerProvider, debugModeProvider, appVersionProvider, serverUpdateActionsProvider, languageProvider);
  }

  public static OkHttpClient.Builder okhttpClientBuilder(CoreNetworkModule instance,
      Context application, Cache cache, TokenProvider tokenProvider,
      DeviceIdProvider deviceIdProvider, VigoSessionProvider vigoSessionProvider,
      TimeoutProvider timeoutProvider, ServerTimeProvider serverTimeProvider,
      ChuckerProvider chuckerProvider, DebugModeProvider debugModeProvider,
      AppVersionProvider appVersionProvider,
      ServerUpdateActionsProvider serverUpdateActionsProvider,
      LanguageProvider languageProvider) {
    // A null from the module makes checkNotNullFromProvides throw, so get() either returns a
    // builder or fails; it never returns null.
    return Preconditions.checkNotNullFromProvides(instance.okhttpClientBuilder(application, cache, tokenProvider, deviceIdProvider, vigoSessionProvider, timeoutProvider, serverTimeProvider, chuckerProvider, debugModeProvider, appVersionProvider, serverUpdateActionsProvider, languageProvider));
  }
}
