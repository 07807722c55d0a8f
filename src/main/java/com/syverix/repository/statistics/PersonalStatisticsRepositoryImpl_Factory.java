/*
 * Creates a PersonalStatisticsRepositoryImpl from an ApiService. It holds the service provider,
 * resolves it only when get() is called, then delegates to newInstance.
 */
package com.syverix.repository.statistics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class PersonalStatisticsRepositoryImpl_Factory implements Factory<PersonalStatisticsRepositoryImpl> {
  public final Provider<ApiService> apiServiceProvider;

  public PersonalStatisticsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PersonalStatisticsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PersonalStatisticsRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new PersonalStatisticsRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Static, so code that already holds an ApiService can build the repository without a provider
   * or a factory instance.
   */
  public static PersonalStatisticsRepositoryImpl newInstance(ApiService apiService) {
    return new PersonalStatisticsRepositoryImpl(apiService);
  }
}
