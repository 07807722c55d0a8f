/*
 * Supplies NotificationProvider instances from a single Context provider. create only stores the
 * provider, and each get() fetches a Context and hands it to newInstance.
 */
package com.syverix.core.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationProvider_Factory implements Factory<NotificationProvider> {
  public final Provider<Context> contextProvider;

  public NotificationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationProvider get() {
    // No instance is kept between calls, so each get() constructs a new NotificationProvider.
    return newInstance(contextProvider.get());
  }

  public static NotificationProvider_Factory create(Provider<Context> contextProvider) {
    return new NotificationProvider_Factory(contextProvider);
  }

  public static NotificationProvider newInstance(Context context) {
    return new NotificationProvider(context);
  }
}
