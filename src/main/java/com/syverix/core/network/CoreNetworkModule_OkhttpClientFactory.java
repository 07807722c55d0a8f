/*
 * Supplies the OkHttpClient made by CoreNetworkModule.okhttpClient() from thirteen provided
 * dependencies. The constructor or create() stores the module and the thirteen providers. Each
 * get() reads every provider, in declaration order, and passes the values with the module to the
 * static okhttpClient(). That method calls the module method and throws a NullPointerException
 * through Preconditions.checkNotNullFromProvides when the result is null. It does not take an
 * OkHttpClient.Builder from the builder factories; the module method receives the raw dependencies
 * instead. These are the builder factory's inputs plus a DeviceInfoLoaderProvider, with
 * ChuckerProvider placed right after DeviceIdProvider.
 */
package com.syverix.core.network;

import android.content.Context;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.DeviceInfoLoaderProvider;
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
public final class CoreNetworkModule_OkhttpClientFactory implements Factory<OkHttpClient> {
  // The module is held directly, so every get() calls okhttpClient() on this one module object.
  public final CoreNetworkModule module;

  public final Provider<Context> applicationProvider;

  public final Provider<Cache> cacheProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  // This provider sits right after the device ID provider. Keep that position in the constructor,
  // in create() and in both calls, since every argument list in this file follows one order that
  // differs from the builder factories.
  public final Provider<ChuckerProvider> chuckerProvider;

  public final Provider<VigoSessionProvider> vigoSessionProvider;

  // Among the network factories here, only this one takes a DeviceInfoLoaderProvider.
  public final Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider;

  public final Provider<TimeoutProvider> timeoutProvider;

  public final Provider<ServerTimeProvider> serverTimeProvider;

  public final Provider<DebugModeProvider> debugModeProvider;

  public final Provider<AppVersionProvider> appVersionProvider;

  public final Provider<ServerUpdateActionsProvider> serverUpdateActionsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public CoreNetworkModule_OkhttpClientFactory(CoreNetworkModule module,
      Provider<Context> applicationProvider, Provider<Cache> cacheProvider,
      Provider<TokenProvider> tokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ChuckerProvider> chuckerProvider,
      Provider<VigoSessionProvider> vigoSessionProvider,
      Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider,
      Provider<TimeoutProvider> timeoutProvider, Provider<ServerTimeProvider> serverTimeProvider,
      Provider<DebugModeProvider> debugModeProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<ServerUpdateActionsProvider> serverUpdateActionsProvider,
      Provider<LanguageProvider> languageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.chuckerProvider = chuckerProvider;
    this.vigoSessionProvider = vigoSessionProvider;
    this.deviceInfoLoaderProvider = deviceInfoLoaderProvider;
    this.timeoutProvider = timeoutProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.debugModeProvider = debugModeProvider;
    this.appVersionProvider = appVersionProvider;
    this.serverUpdateActionsProvider = serverUpdateActionsProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public OkHttpClient get() {
    // All thirteen providers are read on each call, left to right. Unless a provider returns a
    // shared object, every call yields a new client built from fresh dependencies. Swapping two
    // arguments would not compile, because each parameter has its own type.
    return okhttpClient(module, applicationProvider.get(), cacheProvider.get(), tokenProvider.get(), deviceIdProvider.get(), chuckerProvider.get(), vigoSessionProvider.get(), deviceInfoLoaderProvider.get(), timeoutProvider.get(), serverTimeProvider.get(), debugModeProvider.get(), appVersionProvider.get(), serverUpdateActionsProvider.get(), languageProvider.get());
  }

  public static CoreNetworkModule_OkhttpClientFactory create(CoreNetworkModule module,
      Provider<Context> applicationProvider, Provider<Cache> cacheProvider,
      Provider<TokenProvider> tokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ChuckerProvider> chuckerProvider,
      Provider<VigoSessionProvider> vigoSessionProvider,
      Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider,
      Provider<TimeoutProvider> timeoutProvider, Provider<ServerTimeProvider> serverTimeProvider,
      Provider<DebugModeProvider> debugModeProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<ServerUpdateActionsProvider> serverUpdateActionsProvider,
      Provider<LanguageProvider> languageProvider) {
    // create() forwards to the constructor with the arguments unchanged and in the same order.
    return new CoreNetworkModule_OkhttpClientFactory(module, applicationProvider, cacheProvider, tokenProvider, deviceIdProvider, chuckerProvider, vigoSessionProvider, deviceInfoLoaderProvider, timeoutProvider, serverTimeProvider, debugModeProvider, appVersionProvider, serverUpdateActionsProvider, languageProvider);
  }

  public static OkHttpClient okhttpClient(CoreNetworkModule instance, Context application,
      Cache cache, TokenProvider tokenProvider, DeviceIdProvider deviceIdProvider,
      ChuckerProvider chuckerProvider, VigoSessionProvider vigoSessionProvider,
      DeviceInfoLoaderProvider deviceInfoLoaderProvider, TimeoutProvider timeoutProvider,
      ServerTimeProvider serverTimeProvider, DebugModeProvider debugModeProvider,
      AppVersionProvider appVersionProvider,
      ServerUpdateActionsProvider serverUpdateActionsProvider,
      LanguageProvider languageProvider) {
    // The module method receives the values as given; a null result raises a NullPointerException
    // here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.okhttpClient(application, cache, tokenProvider, deviceIdProvider, chuckerProvider, vigoSessionProvider, deviceInfoLoaderProvider, timeoutProvider, serverTimeProvider, debugModeProvider, appVersionProvider, serverUpdateActionsProvider, languageProvider));
  }
}
