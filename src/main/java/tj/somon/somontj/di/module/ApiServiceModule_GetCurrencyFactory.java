/*
 * Supplies the currency String from ApiServiceModule.getCurrency. The factory holds only the
 * module instance and calls the module on each get().
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_GetCurrencyFactory implements Factory<String> {
  public final ApiServiceModule module;

  public ApiServiceModule_GetCurrencyFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getCurrency(module);
  }

  public static ApiServiceModule_GetCurrencyFactory create(ApiServiceModule module) {
    return new ApiServiceModule_GetCurrencyFactory(module);
  }

  public static String getCurrency(ApiServiceModule instance) {
    // A null currency from the module raises a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.getCurrency());
  }
}
