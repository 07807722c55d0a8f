/*
 * Builds NewBuildingsMapViewModel instances by combining a FragmentManager passed in by the caller
 * with four dependencies taken from held providers. The providers are stored once at construction.
 * Each get call asks all four for a value at that moment and hands everything to newInstance,
 * which is the only place the view model constructor is called. create is a static equivalent of
 * the constructor.
 */
package com.syverix.presentation.newbuilding.map;

import androidx.fragment.app.FragmentManager;

import com.syverix.repository.NewBuildingRepository;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class NewBuildingsMapViewModel_Factory {
  public final Provider<NewBuildingRepository> newBuildingRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public NewBuildingsMapViewModel_Factory(
      Provider<NewBuildingRepository> newBuildingRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.newBuildingRepositoryProvider = newBuildingRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Provider values are read on every call, not at construction, so what each new view model
   * receives depends on how each provider is scoped.
   */
  public NewBuildingsMapViewModel get(FragmentManager fragmentManager) {
    return newInstance(fragmentManager, newBuildingRepositoryProvider.get(), eventTrackerProvider.get(), prefManagerProvider.get(), dispatchersProvider.get());
  }

  public static NewBuildingsMapViewModel_Factory create(
      Provider<NewBuildingRepository> newBuildingRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new NewBuildingsMapViewModel_Factory(newBuildingRepositoryProvider, eventTrackerProvider, prefManagerProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the view model constructor: FragmentManager first, then repository,
   * event tracker, preferences and dispatchers.
   */
  public static NewBuildingsMapViewModel newInstance(FragmentManager fragmentManager,
      NewBuildingRepository newBuildingRepository, EventTracker eventTracker, PrefManager prefManager,
      DispatcherProvider dispatchers) {
    return new NewBuildingsMapViewModel(fragmentManager, newBuildingRepository, eventTracker, prefManager, dispatchers);
  }
}
