/*
 * Dagger factory that builds the OkHttp Cache by passing the Application from its provider to
 * NetworkModule.httpCache. The factory itself keeps no instance, so each get() asks the module
 * again unless a scoped wrapper is placed around it.
 */
package tj.somon.somontj.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_HttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_HttpCacheFactory(
      NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is fetched from the provider on every call, and then the static helper is
    // called.
    return httpCache(module, applicationProvider.get());
  }

  public static NetworkModule_HttpCacheFactory create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_HttpCacheFactory(module, applicationProvider);
  }

  /**
   * Being static lets generated component code call the module directly without creating this
   * factory.
   */
  public static Cache httpCache(NetworkModule instance, Application application) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.httpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
