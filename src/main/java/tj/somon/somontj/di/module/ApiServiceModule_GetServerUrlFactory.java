/*
 * Supplies the server URL String from ApiServiceModule.getServerUrl, which takes no dependencies,
 * so the factory holds only the module instance.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_GetServerUrlFactory implements Factory<String> {
  public final ApiServiceModule module;

  public ApiServiceModule_GetServerUrlFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getServerUrl(module);
  }

  public static ApiServiceModule_GetServerUrlFactory create(ApiServiceModule module) {
    return new ApiServiceModule_GetServerUrlFactory(module);
  }

  public static String getServerUrl(ApiServiceModule instance) {
    // Throws a NullPointerException if the module returns null, so the injected value is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getServerUrl());
  }
}
