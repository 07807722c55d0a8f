/*
 * Builds EmongoliaInfoViewModel objects from five providers plus an EmongoliaInfo supplied on each
 * call. The static create stores the providers. get calls each provider, then passes their results
 * together with the EmongoliaInfo to newInstance, which holds the only constructor call. The
 * EmongoliaInfo never comes from a provider, so the caller must supply it every time a view model
 * is made.
 */
package com.syverix.presentation.emongolia;

import com.syverix.core.UIStateManager;
import com.syverix.repository.emongolia.EmongoliaRepository;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.EmongoliaInfo;
import tj.somon.somontj.model.system.PrefManager;

public final class EmongoliaInfoViewModel_Factory {
  public final Provider<UIStateManager<EmongoliaInfoState>> uiStateMProvider;

  public final Provider<EmongoliaRepository> emongoliaRepositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public EmongoliaInfoViewModel_Factory(
      Provider<UIStateManager<EmongoliaInfoState>> uiStateMProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.uiStateMProvider = uiStateMProvider;
    this.emongoliaRepositoryProvider = emongoliaRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * No null check is made here; emongoliaInfo goes to the constructor exactly as given. All five
   * providers are queried again on every call.
   */
  public EmongoliaInfoViewModel get(EmongoliaInfo emongoliaInfo) {
    return newInstance(uiStateMProvider.get(), emongoliaRepositoryProvider.get(), settingsRepositoryProvider.get(), prefManagerProvider.get(), dispatchersProvider.get(), emongoliaInfo);
  }

  /**
   * Does no work beyond the constructor; it gives wiring code a static way to obtain the factory.
   */
  public static EmongoliaInfoViewModel_Factory create(
      Provider<UIStateManager<EmongoliaInfoState>> uiStateMProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new EmongoliaInfoViewModel_Factory(uiStateMProvider, emongoliaRepositoryProvider, settingsRepositoryProvider, prefManagerProvider, dispatchersProvider);
  }

  /**
   * The parameter order mirrors the constructor, with the per-call EmongoliaInfo last. Both get
   * and any direct caller depend on this order.
   */
  public static EmongoliaInfoViewModel newInstance(
      UIStateManager<EmongoliaInfoState> uiStateM, EmongoliaRepository emongoliaRepository,
      SettingsRepository settingsRepository, PrefManager prefManager,
      DispatcherProvider dispatchers, EmongoliaInfo emongoliaInfo) {
    return new EmongoliaInfoViewModel(uiStateM, emongoliaRepository, settingsRepository, prefManager, dispatchers, emongoliaInfo);
  }
}
