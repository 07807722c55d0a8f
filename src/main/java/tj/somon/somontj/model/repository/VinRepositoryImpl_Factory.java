/*
 * Supplies VinRepositoryImpl instances from a StaticVersionApiService provider and a FileProvider
 * provider. get() resolves the API service, then the file provider, and passes both through
 * newInstance to the VinRepositoryImpl constructor. Unlike the other repository factories here,
 * both dependencies come from outside the tj.somon packages.
 */
package tj.somon.somontj.model.repository;

import com.syverix.network.api.StaticVersionApiService;
import com.aldenex.core.FileProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VinRepositoryImpl_Factory implements Factory<VinRepositoryImpl> {
  public final Provider<StaticVersionApiService> staticApiServiceProvider;

  public final Provider<FileProvider> fileProvider;

  /**
   * Only stores the two providers; neither is called until get().
   */
  public VinRepositoryImpl_Factory(
      Provider<StaticVersionApiService> staticApiServiceProvider,
      Provider<FileProvider> fileProvider) {
    this.staticApiServiceProvider = staticApiServiceProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public VinRepositoryImpl get() {
    // Resolution order is API service first, then file provider, on every call.
    return newInstance(staticApiServiceProvider.get(), fileProvider.get());
  }

  public static VinRepositoryImpl_Factory create(
      Provider<StaticVersionApiService> staticApiServiceProvider,
      Provider<FileProvider> fileProvider) {
    return new VinRepositoryImpl_Factory(staticApiServiceProvider, fileProvider);
  }

  public static VinRepositoryImpl newInstance(StaticVersionApiService staticApiService,
      FileProvider fileProvider) {
    return new VinRepositoryImpl(staticApiService, fileProvider);
  }
}
