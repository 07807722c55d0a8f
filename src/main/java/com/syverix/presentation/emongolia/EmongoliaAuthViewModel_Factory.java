/*
 * Creates EmongoliaAuthViewModel objects from four providers: a UI state manager for
 * EmongoliaAuthState, the repository, preferences and dispatchers. The static create only stores
 * the providers. get calls each provider and passes the results to newInstance, which holds the
 * only constructor call. Unlike the developer and info factories, get takes no per-call arguments,
 * so every dependency comes from the providers.
 */
package com.syverix.presentation.emongolia;

import com.syverix.core.UIStateManager;
import com.syverix.repository.emongolia.EmongoliaRepository;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class EmongoliaAuthViewModel_Factory {
  public final Provider<UIStateManager<EmongoliaAuthState>> uiStateMProvider;

  public final Provider<EmongoliaRepository> emongoliaRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public EmongoliaAuthViewModel_Factory(
      Provider<UIStateManager<EmongoliaAuthState>> uiStateMProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.uiStateMProvider = uiStateMProvider;
    this.emongoliaRepositoryProvider = emongoliaRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public EmongoliaAuthViewModel get() {
    // Each call asks every provider again rather than reusing earlier results, so this factory
    // keeps no view model state between calls.
    return newInstance(uiStateMProvider.get(), emongoliaRepositoryProvider.get(), prefManagerProvider.get(), dispatchersProvider.get());
  }

  public static EmongoliaAuthViewModel_Factory create(
      Provider<UIStateManager<EmongoliaAuthState>> uiStateMProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new EmongoliaAuthViewModel_Factory(uiStateMProvider, emongoliaRepositoryProvider, prefManagerProvider, dispatchersProvider);
  }

  /**
   * Static, so a caller holding concrete dependencies can build the view model without any
   * providers; the parameter order matches the constructor.
   */
  public static EmongoliaAuthViewModel newInstance(
      UIStateManager<EmongoliaAuthState> uiStateM, EmongoliaRepository emongoliaRepository,
      PrefManager prefManager, DispatcherProvider dispatchers) {
    return new EmongoliaAuthViewModel(uiStateM, emongoliaRepository, prefManager, dispatchers);
  }
}
