/*
 * Supplies SystemProviderImpl instances from one Context provider. create wraps the provider, and
 * get() fetches a Context and passes it to newInstance, which calls the constructor.
 */
package com.syverix.core.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemProviderImpl_Factory implements Factory<SystemProviderImpl> {
  public final Provider<Context> contextProvider;

  public SystemProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemProviderImpl get() {
    // Each call builds a new object, because nothing is stored in this factory.
    return newInstance(contextProvider.get());
  }

  public static SystemProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new SystemProviderImpl_Factory(contextProvider);
  }

  public static SystemProviderImpl newInstance(Context context) {
    return new SystemProviderImpl(context);
  }
}
