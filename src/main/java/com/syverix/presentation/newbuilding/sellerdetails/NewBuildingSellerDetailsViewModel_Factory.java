/*
 * Builds NewBuildingSellerDetailsViewModel instances from four caller-supplied values (agent,
 * advert id, building and analytics page) plus three dependencies held as providers. get reads the
 * providers at call time and forwards all seven values to newInstance, the only place the
 * constructor is called. create wraps the constructor as a static method.
 */
package com.syverix.presentation.newbuilding.sellerdetails;

import com.syverix.core.providers.SystemProvider;
import com.syverix.domain.newbuilding.NewBuilding;
import com.syverix.domain.newbuilding.card.NewBuildingAgent;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.Analytics;
import tj.somon.somontj.statistic.EventTracker;

public final class NewBuildingSellerDetailsViewModel_Factory {
  public final Provider<SystemProvider> systemProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public NewBuildingSellerDetailsViewModel_Factory(Provider<SystemProvider> systemProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider) {
    this.systemProvider = systemProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * The caller's four arguments keep their order and come first, followed by the system provider,
   * event tracker and preferences; advertId is a primitive long, so it can never be null.
   */
  public NewBuildingSellerDetailsViewModel get(NewBuildingAgent agent, long advertId,
      NewBuilding newBuilding, Analytics.Page page) {
    return newInstance(agent, advertId, newBuilding, page, systemProvider.get(), eventTrackerProvider.get(), prefManagerProvider.get());
  }

  public static NewBuildingSellerDetailsViewModel_Factory create(
      Provider<SystemProvider> systemProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new NewBuildingSellerDetailsViewModel_Factory(systemProvider, eventTrackerProvider, prefManagerProvider);
  }

  /**
   * Being static, this builds the view model without any factory instance when all seven values
   * are already at hand.
   */
  public static NewBuildingSellerDetailsViewModel newInstance(NewBuildingAgent agent,
      long advertId, NewBuilding newBuilding, Analytics.Page page, SystemProvider systemProvider,
      EventTracker eventTracker, PrefManager prefManager) {
    return new NewBuildingSellerDetailsViewModel(agent, advertId, newBuilding, page, systemProvider, eventTracker, prefManager);
  }
}
