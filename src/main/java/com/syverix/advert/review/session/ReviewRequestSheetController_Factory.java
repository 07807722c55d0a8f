/*
 * Builds ReviewRequestSheetController objects from three providers: a repository, a token provider
 * and a coroutine scope. The constructor or create() stores the providers. Each get() asks every
 * provider for a value and passes the three values to newInstance(), which calls the controller's
 * constructor directly. A caller that already holds the three values can call newInstance() alone
 * and skip the providers.
 */
package com.syverix.advert.review.session;

import com.syverix.advert.review.domain.repository.ReviewRequestSheetRepository;
import com.syverix.core.network.providers.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewRequestSheetController_Factory implements Factory<ReviewRequestSheetController> {
  public final Provider<ReviewRequestSheetRepository> repositoryProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public ReviewRequestSheetController_Factory(
      Provider<ReviewRequestSheetRepository> repositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<CoroutineScope> scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ReviewRequestSheetController get() {
    // The providers are read on every call, left to right, so each controller gets whatever the
    // providers return at that moment; nothing is cached in this factory.
    return newInstance(repositoryProvider.get(), tokenProvider.get(), scopeProvider.get());
  }

  public static ReviewRequestSheetController_Factory create(
      Provider<ReviewRequestSheetRepository> repositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<CoroutineScope> scopeProvider) {
    return new ReviewRequestSheetController_Factory(repositoryProvider, tokenProvider, scopeProvider);
  }

  public static ReviewRequestSheetController newInstance(
      ReviewRequestSheetRepository repository, TokenProvider tokenProvider,
      CoroutineScope scope) {
    return new ReviewRequestSheetController(repository, tokenProvider, scope);
  }
}
