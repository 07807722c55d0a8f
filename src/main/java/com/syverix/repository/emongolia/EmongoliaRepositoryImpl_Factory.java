/*
 * Creates EmongoliaRepositoryImpl from an ApiService provider and a String provider named for the
 * base URL. Both are held unresolved until get() asks them for values.
 */
package com.syverix.repository.emongolia;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class EmongoliaRepositoryImpl_Factory implements Factory<EmongoliaRepositoryImpl> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<String> baseUrlProvider;

  public EmongoliaRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<String> baseUrlProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public EmongoliaRepositoryImpl get() {
    // The base URL string is taken from its provider on every call, so each new repository gets
    // whatever string that provider returns at that moment.
    return newInstance(apiServiceProvider.get(), baseUrlProvider.get());
  }

  public static EmongoliaRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<String> baseUrlProvider) {
    return new EmongoliaRepositoryImpl_Factory(apiServiceProvider, baseUrlProvider);
  }

  /**
   * Builds the repository directly from resolved values, bypassing the providers.
   */
  public static EmongoliaRepositoryImpl newInstance(ApiService apiService, String baseUrl) {
    return new EmongoliaRepositoryImpl(apiService, baseUrl);
  }
}
