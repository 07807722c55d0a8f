/*
 * Exposes the GsonBuilder supplied by CoreNetworkModule.defaultGson() through the Factory
 * interface. get() forwards the stored module to the static defaultGson(), which calls the module
 * method and passes the result through Preconditions.checkNotNullFromProvides. A null builder
 * therefore fails at once with a NullPointerException instead of reaching callers.
 */
package com.syverix.core.network;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreNetworkModule_DefaultGsonFactory implements Factory<GsonBuilder> {
  public final CoreNetworkModule module;

  public CoreNetworkModule_DefaultGsonFactory(CoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    return defaultGson(module);
  }

  public static CoreNetworkModule_DefaultGsonFactory create(CoreNetworkModule module) {
    return new CoreNetworkModule_DefaultGsonFactory(module);
  }

  public static GsonBuilder defaultGson(CoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.defaultGson());
  }
}
