/*
 * Supplies a PostAdApiV2Service to Dagger in the same shape as the v1 factory: get() reads a URL
 * string and a RetrofitClient from its providers and hands them to provideApiV2Service. That
 * method delegates construction to PostAdProvidesModule.INSTANCE.
 */
package com.syverix.postad.internal.di;

import com.syverix.core.network.RetrofitClient;
import com.syverix.postad.internal.PostAdApiV2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostAdProvidesModule_ProvideApiV2ServiceFactory implements Factory<PostAdApiV2Service> {
  public final Provider<String> urlProvider;

  public final Provider<RetrofitClient> clientProvider;

  public PostAdProvidesModule_ProvideApiV2ServiceFactory(Provider<String> urlProvider,
      Provider<RetrofitClient> clientProvider) {
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PostAdApiV2Service get() {
    // Both providers are resolved afresh on every call, with the URL read before the client.
    return provideApiV2Service(urlProvider.get(), clientProvider.get());
  }

  public static PostAdProvidesModule_ProvideApiV2ServiceFactory create(
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    return new PostAdProvidesModule_ProvideApiV2ServiceFactory(urlProvider, clientProvider);
  }

  public static PostAdApiV2Service provideApiV2Service(String url, RetrofitClient client) {
    // A null return from the module method is turned into an exception here instead of flowing on
    // to callers.
    return Preconditions.checkNotNullFromProvides(PostAdProvidesModule.INSTANCE.provideApiV2Service(url, client));
  }
}
