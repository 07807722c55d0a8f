/*
 * Supplies PersonalRepositoryImpl to the Dagger graph from two providers: the app's ApiService and
 * the imported StaticVersionApiService. get() resolves both on each call, and newInstance passes
 * them to the repository constructor with the API service first. create offers the same wiring as
 * a static method.
 */
package tj.somon.somontj.domain.personal;

import com.syverix.network.api.StaticVersionApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class PersonalRepositoryImpl_Factory implements Factory<PersonalRepositoryImpl> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<StaticVersionApiService> staticVersionApiServiceProvider;

  public PersonalRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<StaticVersionApiService> staticVersionApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.staticVersionApiServiceProvider = staticVersionApiServiceProvider;
  }

  @Override
  public PersonalRepositoryImpl get() {
    // Both dependencies are fetched lazily here, so a failure in building either service surfaces
    // on this call rather than when the factory is created.
    return newInstance(apiServiceProvider.get(), staticVersionApiServiceProvider.get());
  }

  public static PersonalRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<StaticVersionApiService> staticVersionApiServiceProvider) {
    return new PersonalRepositoryImpl_Factory(apiServiceProvider, staticVersionApiServiceProvider);
  }

  public static PersonalRepositoryImpl newInstance(ApiService apiService,
      StaticVersionApiService staticVersionApiService) {
    return new PersonalRepositoryImpl(apiService, staticVersionApiService);
  }
}
