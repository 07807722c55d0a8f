/*
 * Builds NewBuildingCardViewModel instances from one value the caller supplies, the flow args,
 * plus six services taken from Dagger providers. The constructor stores the six providers.
 * get(args) asks each provider for a value at call time and passes them with the args to
 * newInstance, which calls the view model constructor. create is a static shorthand for the
 * constructor, and newInstance can be called directly when the services are already at hand.
 */
package com.syverix.presentation.newbuilding.card;

import com.syverix.core.providers.SystemProvider;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.repository.NewBuildingRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs;
import tj.somon.somontj.statistic.EventTracker;

public final class NewBuildingCardViewModel_Factory {
  /**
   * Providers are held rather than values, so each get call fetches its dependencies anew; whether
   * those are shared instances depends on how each provider is bound.
   */
  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<NewBuildingRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<SystemProvider> systemProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public NewBuildingCardViewModel_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<NewBuildingRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<SystemProvider> systemProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.systemProvider = systemProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public NewBuildingCardViewModel get(NewBuildingsFlowArgs args) {
    // Argument order must match newInstance: args first, then the six services in the order the
    // fields are declared.
    return newInstance(args, prefManagerProvider.get(), repositoryProvider.get(), resourcesProvider.get(), systemProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  public static NewBuildingCardViewModel_Factory create(
      Provider<PrefManager> prefManagerProvider, Provider<NewBuildingRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<SystemProvider> systemProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new NewBuildingCardViewModel_Factory(prefManagerProvider, repositoryProvider, resourcesProvider, systemProvider, eventTrackerProvider, featureToggleProvider);
  }

  /**
   * Takes values that are already resolved rather than providers, so no provider is consulted on
   * this path.
   */
  public static NewBuildingCardViewModel newInstance(NewBuildingsFlowArgs args,
      PrefManager prefManager, NewBuildingRepository repository, ResourcesProvider resources,
      SystemProvider systemProvider, EventTracker eventTracker,
      FeatureToggleProvider featureToggleProvider) {
    return new NewBuildingCardViewModel(args, prefManager, repository, resources, systemProvider, eventTracker, featureToggleProvider);
  }
}
