/*
 * Supplies SellerCabinetAppPreferences for the dependency graph from a single Context. get
 * resolves the context provider on each call and passes it to newInstance, so every call yields a
 * new preferences object.
 */
package tj.somon.somontj.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SellerCabinetAppPreferences_Factory implements Factory<SellerCabinetAppPreferences> {
  public final Provider<Context> contextProvider;

  public SellerCabinetAppPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SellerCabinetAppPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static SellerCabinetAppPreferences_Factory create(Provider<Context> contextProvider) {
    // Wraps the provider without resolving it, so no Context is needed until get runs.
    return new SellerCabinetAppPreferences_Factory(contextProvider);
  }

  public static SellerCabinetAppPreferences newInstance(Context context) {
    return new SellerCabinetAppPreferences(context);
  }
}
