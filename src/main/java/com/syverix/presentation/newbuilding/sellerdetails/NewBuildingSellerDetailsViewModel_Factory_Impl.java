/*
 * Implements NewBuildingSellerDetailsViewModel.Factory by forwarding to a
 * NewBuildingSellerDetailsViewModel_Factory. Callers of the interface pass only the agent, advert
 * id, building and page, and the delegate fills in the injected services.
 */
package com.syverix.presentation.newbuilding.sellerdetails;

import com.syverix.domain.newbuilding.NewBuilding;
import com.syverix.domain.newbuilding.card.NewBuildingAgent;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.Analytics;

public final class NewBuildingSellerDetailsViewModel_Factory_Impl implements NewBuildingSellerDetailsViewModel.Factory {
  public final NewBuildingSellerDetailsViewModel_Factory delegateFactory;

  public NewBuildingSellerDetailsViewModel_Factory_Impl(
      NewBuildingSellerDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewBuildingSellerDetailsViewModel create(NewBuildingAgent agent, long advertId,
      NewBuilding newBuilding, Analytics.Page page) {
    // Arguments pass through unchanged and in the same order. Nothing is checked or cached here,
    // so each call builds a new view model.
    return delegateFactory.get(agent, advertId, newBuilding, page);
  }

  public static Provider<NewBuildingSellerDetailsViewModel.Factory> createFactoryProvider(
      NewBuildingSellerDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewBuildingSellerDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
