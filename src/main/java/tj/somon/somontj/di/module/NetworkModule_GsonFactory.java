/*
 * Builds the Gson instance by taking a fresh GsonBuilder from its provider and handing it to
 * NetworkModule.gson. PrefManager is passed in deferred form, so it is resolved only if the module
 * actually asks for it.
 */
package tj.somon.somontj.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class NetworkModule_GsonFactory implements Factory<Gson> {
  public final NetworkModule module;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<GsonBuilder> builderProvider;

  public NetworkModule_GsonFactory(NetworkModule module,
      Provider<PrefManager> prefManagerProvider, Provider<GsonBuilder> builderProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Gson get() {
    // DoubleCheck.lazy fetches PrefManager at most once for the Lazy it returns, on the first get.
    // A new Lazy is made on every call here, so that cache does not carry over from one Gson build
    // to the next.
    return gson(module, DoubleCheck.lazy(prefManagerProvider), builderProvider.get());
  }

  public static NetworkModule_GsonFactory create(NetworkModule module,
      Provider<PrefManager> prefManagerProvider, Provider<GsonBuilder> builderProvider) {
    return new NetworkModule_GsonFactory(module, prefManagerProvider, builderProvider);
  }

  public static Gson gson(NetworkModule instance, Lazy<PrefManager> prefManager,
      GsonBuilder builder) {
    // Throws NullPointerException if the module's gson method returns null.
    return Preconditions.checkNotNullFromProvides(instance.gson(prefManager, builder));
  }
}
