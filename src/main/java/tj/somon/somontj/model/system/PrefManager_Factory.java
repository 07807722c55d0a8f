/*
 * Builds PrefManager objects for Dagger from a Context provider and a Gson provider captured at
 * construction. get() resolves both, and newInstance() calls the constructor.
 */
package tj.somon.somontj.model.system;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrefManager_Factory implements Factory<PrefManager> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public PrefManager_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PrefManager get() {
    // Nothing is cached, so each call makes a separate PrefManager. Sharing a single one relies on
    // how Dagger scopes this binding.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PrefManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PrefManager_Factory(contextProvider, gsonProvider);
  }

  public static PrefManager newInstance(Context context, Gson gson) {
    return new PrefManager(context, gson);
  }
}
