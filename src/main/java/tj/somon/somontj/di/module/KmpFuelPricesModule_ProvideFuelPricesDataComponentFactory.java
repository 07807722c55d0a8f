/*
 * Supplies a FuelPricesDataComponent to the dependency graph by handing an OkHttpClient and a
 * PrefManager to KmpFuelPricesModule.INSTANCE. get() reads both providers and forwards to the
 * static helper; no module instance is held, since the module is reached through its shared
 * INSTANCE field. The fuel prices UI component factory in this package takes this component type
 * as its input.
 */
package tj.somon.somontj.di.module;

import com.syverix.fuelprices.data.di.FuelPricesDataComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import tj.somon.somontj.model.system.PrefManager;

/**
 * Builds the fuel prices data component on the app's OkHttp client.
 */
public final class KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory implements Factory<FuelPricesDataComponent> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Preferences handed to the module together with the client.
   */
  public final Provider<PrefManager> prefManagerProvider;

  public KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<PrefManager> prefManagerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public FuelPricesDataComponent get() {
    // The client is fetched before the preferences, following argument order, and a component is
    // requested from the module on every call.
    return provideFuelPricesDataComponent(okHttpClientProvider.get(), prefManagerProvider.get());
  }

  public static KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<PrefManager> prefManagerProvider) {
    return new KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory(okHttpClientProvider, prefManagerProvider);
  }

  public static FuelPricesDataComponent provideFuelPricesDataComponent(OkHttpClient okHttpClient, PrefManager prefManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(KmpFuelPricesModule.INSTANCE.provideFuelPricesDataComponent(okHttpClient, prefManager));
  }
}
