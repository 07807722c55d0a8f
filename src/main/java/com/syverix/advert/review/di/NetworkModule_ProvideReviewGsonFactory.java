/*
 * Supplies the Gson for the review feature: get() takes a GsonBuilder from its provider and passes
 * it to NetworkModule.INSTANCE.provideReviewGson, whose result is checked for null. Nothing is
 * stored here, so each get() asks the provider for a builder and calls the module again.
 */
package com.syverix.advert.review.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideReviewGsonFactory implements Factory<Gson> {
  public final Provider<GsonBuilder> builderProvider;

  public NetworkModule_ProvideReviewGsonFactory(Provider<GsonBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Gson get() {
    return provideReviewGson(builderProvider.get());
  }

  public static NetworkModule_ProvideReviewGsonFactory create(
      Provider<GsonBuilder> builderProvider) {
    return new NetworkModule_ProvideReviewGsonFactory(builderProvider);
  }

  public static Gson provideReviewGson(GsonBuilder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReviewGson(builder));
  }
}
