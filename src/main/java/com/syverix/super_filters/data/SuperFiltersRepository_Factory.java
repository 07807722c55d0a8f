/*
 * Dagger factory that builds a repository from an API service provider. The get method asks the
 * provider for a service and passes it to newInstance, which calls the repository constructor;
 * create and newInstance let generated wiring build the factory or the repository directly.
 */
package com.syverix.super_filters.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class SuperFiltersRepository_Factory implements Factory<SuperFiltersRepository> {
  public final Provider<ApiService> apiServiceProvider;

  public SuperFiltersRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SuperFiltersRepository get() {
    // Nothing is cached here, so each call returns a new repository.
    return newInstance(apiServiceProvider.get());
  }

  public static SuperFiltersRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SuperFiltersRepository_Factory(apiServiceProvider);
  }

  public static SuperFiltersRepository newInstance(ApiService apiService) {
    return new SuperFiltersRepository(apiService);
  }
}
