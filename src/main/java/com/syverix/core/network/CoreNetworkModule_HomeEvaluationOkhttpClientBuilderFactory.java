/*
 * Supplies the OkHttpClient.Builder produced by
 * CoreNetworkModule.homeEvaluationOkhttpClientBuilder(). The constructor or create() stores the
 * module and ten providers. Each get() reads every provider and passes the values, together with
 * the module, to the static homeEvaluationOkhttpClientBuilder(). That method calls the module
 * method and rejects a null result through Preconditions.checkNotNullFromProvides. A caller that
 * already holds the values can call the static method directly and skip the providers. Unlike
 * CoreNetworkModule_OkhttpClientBuilderFactory, this factory takes no ServerTimeProvider or
 * ServerUpdateActionsProvider.
 */
package com.syverix.core.network;

import android.content.Context;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.LanguageProvider;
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
public final class CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  // This is the module whose homeEvaluationOkhttpClientBuilder() does the actual work. It is held
  // directly rather than through a provider, so every get() uses the same module object.
  public final CoreNetworkModule module;

  // This field holds the application Context provider. The fields after it hold one provider per
  // argument of the module method, in the same order in which get() passes them.
  public final Provider<Context> applicationProvider;

  public final Provider<Cache> cacheProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<VigoSessionProvider> vigoSessionProvider;

  public final Provider<TimeoutProvider> timeoutProvider;

  public final Provider<ChuckerProvider> chuckerProvider;

  public final Provider<DebugModeProvider> debugModeProvider;

  public final Provider<AppVersionProvider> appVersionProvider;

  public final Provider<LanguageProvider> languageProvider;

  public CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory(CoreNetworkModule module,
      Provider<Context> applicationProvider, Provider<Cache> cacheProvider,
      Provider<TokenProvider> tokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<VigoSessionProvider> vigoSessionProvider, Provider<TimeoutProvider> timeoutProvider,
      Provider<ChuckerProvider> chuckerProvider, Provider<DebugModeProvider> debugModeProvider,
      Provider<AppVersionProvider> appVersionProvider, Provider<LanguageProvider> languageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.vigoSessionProvider = vigoSessionProvider;
    this.timeoutProvider = timeoutProvider;
    this.chuckerProvider = chuckerProvider;
    this.debugModeProvider = debugModeProvider;
    this.appVersionProvider = appVersionProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each provider is asked once per call, in field order. Unless a provider hands back a shared
    // object, every call gets a new set of dependencies and a new builder. The argument order must
    // match the static method's parameters; the compiler checks this because every parameter has a
    // distinct type.
    return homeEvaluationOkhttpClientBuilder(module, applicationProvider.get(), cacheProvider.get(), tokenProvider.get(), deviceIdProvider.get(), vigoSessionProvider.get(), timeoutProvider.get(), chuckerProvider.get(), debugModeProvider.get(), appVersionProvider.get(), languageProvider.get());
  }

  public static CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory create(
      CoreNetworkModule module, Provider<Context> applicationProvider,
      Provider<Cache> cacheProvider, Provider<TokenProvider> tokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<VigoSessionProvider> vigoSessionProvider, Provider<TimeoutProvider> timeoutProvider,
      Provider<ChuckerProvider> chuckerProvider, Provider<DebugModeProvider> debugModeProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<LanguageProvider> languageProvider) {
    // create() only forwards to the constructor, so both take the same arguments in the same
    // order.
    return new CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory(module, applicationProvider, cacheProvider, tokenProvider, deviceIdProvider, vigoSessionProvider, timeoutProvider, chuckerProvider, debugModeProvider, appVersionProvider, languageProvider);
  }

  public static OkHttpClient.Builder homeEvaluationOkhttpClientBuilder(CoreNetworkModule instance,
      Context application, Cache cache, TokenProvider tokenProvider,
      DeviceIdProvider deviceIdProvider, VigoSessionProvider vigoSessionProvider,
      TimeoutProvider timeoutProvider, ChuckerProvider chuckerProvider,
      DebugModeProvider debugModeProvider, AppVersionProvider appVersionProvider,
      LanguageProvider languageProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null builder.
    return Preconditions.checkNotNullFromProvides(instance.homeEvaluationOkhttpClientBuilder(application, cache, tokenProvider, deviceIdProvider, vigoSessionProvider, timeoutProvider, chuckerProvider, debugModeProvider, appVersionProvider, languageProvider));
  }
}
