/*
 * Builds NewBuildingListViewModel instances from a GlideSyverix value given on each call plus five
 * dependencies taken from injected providers. The constructor only stores the providers. get asks
 * each provider for a value at call time and passes the glide value and those five to newInstance,
 * which calls the view model constructor in a fixed order. create is a static shorthand for the
 * constructor and supplies the delegate that NewBuildingListViewModel_Factory_Impl wraps.
 */
package com.syverix.presentation.newbuilding;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.repository.NewBuildingRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.helper.GlideSyverix;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class NewBuildingListViewModel_Factory {
  public final Provider<NewBuildingRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public NewBuildingListViewModel_Factory(Provider<NewBuildingRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * glide is passed through unchecked. It is the only value that varies per call rather than
   * coming from a provider.
   */
  public NewBuildingListViewModel get(GlideSyverix glide) {
    // Each of the five providers is asked once per call. Whether repository, tracker, preferences
    // or toggles are shared between view models depends on their bindings, not on this class.
    return newInstance(glide, repositoryProvider.get(), resourcesProvider.get(), eventTrackerProvider.get(), prefManagerProvider.get(), featureToggleProvider.get());
  }

  public static NewBuildingListViewModel_Factory create(
      Provider<NewBuildingRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new NewBuildingListViewModel_Factory(repositoryProvider, resourcesProvider, eventTrackerProvider, prefManagerProvider, featureToggleProvider);
  }

  /**
   * The argument order must match the view model constructor, with glide first and then
   * repository, resources, event tracker, preferences and feature toggles.
   */
  public static NewBuildingListViewModel newInstance(GlideSyverix glide,
      NewBuildingRepository repository, ResourcesProvider resourcesProvider,
      EventTracker eventTracker, PrefManager prefManager,
      FeatureToggleProvider featureToggleProvider) {
    return new NewBuildingListViewModel(glide, repository, resourcesProvider, eventTracker, prefManager, featureToggleProvider);
  }
}
