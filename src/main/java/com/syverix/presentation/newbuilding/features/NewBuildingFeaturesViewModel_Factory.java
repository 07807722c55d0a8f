/*
 * Builds NewBuildingFeaturesViewModel instances from two values the caller gives, a block and a
 * new building, plus a feature toggle provider and an event tracker taken from providers. get
 * resolves both providers when called and hands all four values to newInstance, which calls the
 * constructor in that order. create is a static shorthand for the constructor.
 */
package com.syverix.presentation.newbuilding.features;

import com.syverix.domain.newbuilding.NewBuilding;
import com.syverix.domain.newbuilding.card.NewBuildingBlock;
import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class NewBuildingFeaturesViewModel_Factory {
  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public NewBuildingFeaturesViewModel_Factory(
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The caller's block and building pass through untouched; only the two services come from
   * providers.
   */
  public NewBuildingFeaturesViewModel get(NewBuildingBlock block, NewBuilding newBuilding) {
    return newInstance(block, newBuilding, featureToggleProvider.get(), eventTrackerProvider.get());
  }

  public static NewBuildingFeaturesViewModel_Factory create(
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new NewBuildingFeaturesViewModel_Factory(featureToggleProvider, eventTrackerProvider);
  }

  public static NewBuildingFeaturesViewModel newInstance(NewBuildingBlock block,
      NewBuilding newBuilding, FeatureToggleProvider featureToggleProvider,
      EventTracker eventTracker) {
    return new NewBuildingFeaturesViewModel(block, newBuilding, featureToggleProvider, eventTracker);
  }
}
