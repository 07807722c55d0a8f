/*
 * Builds a RoomDBProvider from a Context. The Context Provider is asked on each get(), so every
 * call returns a new RoomDBProvider, while newInstance takes a Context directly.
 */
package tj.somon.somontj.toothpick.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomDBProvider_Factory implements Factory<RoomDBProvider> {
  private final Provider<Context> contextProvider;

  public RoomDBProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDBProvider get() {
    return newInstance(contextProvider.get());
  }

  public static RoomDBProvider_Factory create(Provider<Context> contextProvider) {
    return new RoomDBProvider_Factory(contextProvider);
  }

  public static RoomDBProvider newInstance(Context context) {
    return new RoomDBProvider(context);
  }
}
