/*
 * Supplies a PostAdApiService to Dagger by combining two inputs: get() pulls a URL string and a
 * RetrofitClient from the stored providers and passes them to provideApiService. That static
 * method asks PostAdProvidesModule.INSTANCE to build the service and refuses a null result.
 */
package com.syverix.postad.internal.di;

import com.syverix.core.network.RetrofitClient;
import com.syverix.postad.internal.PostAdApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostAdProvidesModule_ProvideApiServiceFactory implements Factory<PostAdApiService> {
  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public PostAdProvidesModule_ProvideApiServiceFactory(Provider<String> urlProvider,
      Provider<RetrofitClient> clientProvider) {
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PostAdApiService get() {
    // This does not cache anything, so both providers are queried again on each call.
    return provideApiService(urlProvider.get(), clientProvider.get());
  }

  public static PostAdProvidesModule_ProvideApiServiceFactory create(Provider<String> urlProvider,
      Provider<RetrofitClient> clientProvider) {
    return new PostAdProvidesModule_ProvideApiServiceFactory(urlProvider, clientProvider);
  }

  public static PostAdApiService provideApiService(String url, RetrofitClient client) {
    // checkNotNullFromProvides throws if the module returns null, so a caller never receives a
    // null service.
    return Preconditions.checkNotNullFromProvides(PostAdProvidesModule.INSTANCE.provideApiService(url, client));
  }
}
