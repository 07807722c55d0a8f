/*
 * Supplies ServerTimeProvider instances from a single Context provider. get() reads a Context and
 * passes it to newInstance, while create only wraps the provider and builds nothing yet.
 */
package com.syverix.core.network.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServerTimeProvider_Factory implements Factory<ServerTimeProvider> {
  public final Provider<Context> contextProvider;

  public ServerTimeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerTimeProvider get() {
    // The Context is fetched on every call rather than when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static ServerTimeProvider_Factory create(Provider<Context> contextProvider) {
    return new ServerTimeProvider_Factory(contextProvider);
  }

  public static ServerTimeProvider newInstance(Context context) {
    return new ServerTimeProvider(context);
  }
}
