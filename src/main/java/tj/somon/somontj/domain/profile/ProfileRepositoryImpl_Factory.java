/*
 * Supplies ProfileRepositoryImpl to the Dagger graph from four providers: the general ApiService,
 * the AuthApiService, the GlobalApiService and a SchedulersProvider. The constructor only stores
 * these providers. get() resolves all four at call time, and newInstance passes them in that order
 * to the repository constructor. create is a static twin of the constructor with the same
 * arguments.
 */
package tj.somon.somontj.domain.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.AuthApiService;
import tj.somon.somontj.retrofit.GlobalApiService;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<AuthApiService> authApiServiceProvider;

  public final Provider<GlobalApiService> globalApiServiceProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public ProfileRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<GlobalApiService> globalApiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.globalApiServiceProvider = globalApiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // All four providers are resolved and a new repository is built on every call, so sharing one
    // repository across the graph depends on scoping outside this factory.
    return newInstance(apiServiceProvider.get(), authApiServiceProvider.get(), globalApiServiceProvider.get(), schedulersProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<GlobalApiService> globalApiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ProfileRepositoryImpl_Factory(apiServiceProvider, authApiServiceProvider, globalApiServiceProvider, schedulersProvider);
  }

  public static ProfileRepositoryImpl newInstance(ApiService apiService,
      AuthApiService authApiService, GlobalApiService globalApiService,
      SchedulersProvider schedulersProvider) {
    // The three services and the schedulers are passed in this exact order, and any change to the
    // constructor's parameter order must be matched here.
    return new ProfileRepositoryImpl(apiService, authApiService, globalApiService, schedulersProvider);
  }
}
