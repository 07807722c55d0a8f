/*
 * Builds AppViewModel instances from four providers: a settings repository, a preference manager,
 * dispatchers and an ActionManager typed on Action. It takes no runtime argument, yet it does not
 * implement Dagger's Factory interface. Instead, AppViewModel_Factory_Impl exposes it through
 * AppViewModel.Factory. Each get call reads all four providers again.
 */
package com.syverix.presentation;

import com.syverix.core.ActionManager;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.PrefManager;

public final class AppViewModel_Factory {
  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Action is not imported, so it names the type of that name in this package.
   */
  public final Provider<ActionManager<Action>> actionMProvider;

  public AppViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ActionManager<Action>> actionMProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.actionMProvider = actionMProvider;
  }

  /**
   * Order is settings repository, prefs, dispatchers, then action manager, matching the
   * constructor.
   */
  public AppViewModel get() {
    return newInstance(settingsRepositoryProvider.get(), prefManagerProvider.get(), dispatchersProvider.get(), actionMProvider.get());
  }

  public static AppViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ActionManager<Action>> actionMProvider) {
    return new AppViewModel_Factory(settingsRepositoryProvider, prefManagerProvider, dispatchersProvider, actionMProvider);
  }

  /**
   * Constructs the view model directly from the given objects, with no provider lookup.
   */
  public static AppViewModel newInstance(SettingsRepository settingsRepository,
      PrefManager prefManager, DispatcherProvider dispatchers, ActionManager<Action> actionM) {
    return new AppViewModel(settingsRepository, prefManager, dispatchers, actionM);
  }
}
