/*
 * Builds the cars-multiselect DataComponent from three inputs: a Ktor HttpClient, a
 * ServerAddressProvider and MultiselectSessionParams. get() resolves them in that order, and the
 * static provideCarsDataComponent passes them to KmpCarsMultiselectModule.INSTANCE. It throws
 * NullPointerException if the module returns null. Its output type is the one the
 * CarsCatalogRepository factory takes as input.
 */
package tj.somon.somontj.di.module;

import com.syverix.carsmultiselect.data.di.DataComponent;
import com.syverix.carsmultiselect.data.di.MultiselectSessionParams;
import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class KmpCarsMultiselectModule_ProvideCarsDataComponentFactory implements Factory<DataComponent> {
  public final Provider<HttpClient> httpClientProvider;

  public final Provider<ServerAddressProvider> serverAddressProvider;

  /**
   * The session parameters are resolved on each get(), so each DataComponent built here is paired
   * with the parameters that provider returns at that moment.
   */
  public final Provider<MultiselectSessionParams> sessionParamsProvider;

  public KmpCarsMultiselectModule_ProvideCarsDataComponentFactory(
      Provider<HttpClient> httpClientProvider,
      Provider<ServerAddressProvider> serverAddressProvider,
      Provider<MultiselectSessionParams> sessionParamsProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serverAddressProvider = serverAddressProvider;
    this.sessionParamsProvider = sessionParamsProvider;
  }

  @Override
  public DataComponent get() {
    // The argument order must match provideCarsDataComponent: client, server address, then session
    // parameters.
    return provideCarsDataComponent(httpClientProvider.get(), serverAddressProvider.get(), sessionParamsProvider.get());
  }

  public static KmpCarsMultiselectModule_ProvideCarsDataComponentFactory create(
      Provider<HttpClient> httpClientProvider,
      Provider<ServerAddressProvider> serverAddressProvider,
      Provider<MultiselectSessionParams> sessionParamsProvider) {
    return new KmpCarsMultiselectModule_ProvideCarsDataComponentFactory(httpClientProvider, serverAddressProvider, sessionParamsProvider);
  }

  public static DataComponent provideCarsDataComponent(HttpClient httpClient,
      ServerAddressProvider serverAddressProvider, MultiselectSessionParams sessionParams) {
    return Preconditions.checkNotNullFromProvides(KmpCarsMultiselectModule.INSTANCE.provideCarsDataComponent(httpClient, serverAddressProvider, sessionParams));
  }
}
