/*
 * Adapts the view model factory to the NewBuildingCardViewModel.Factory interface. create(args)
 * only forwards to the delegate's get, so each call builds a new view model with freshly fetched
 * services.
 */
package com.syverix.presentation.newbuilding.card;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs;

public final class NewBuildingCardViewModel_Factory_Impl implements NewBuildingCardViewModel.Factory {
  public final NewBuildingCardViewModel_Factory delegateFactory;

  public NewBuildingCardViewModel_Factory_Impl(NewBuildingCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewBuildingCardViewModel create(NewBuildingsFlowArgs args) {
    return delegateFactory.get(args);
  }

  /**
   * Wraps a single adapter in a Provider that hands back that same adapter on every get.
   */
  public static Provider<NewBuildingCardViewModel.Factory> createFactoryProvider(
      NewBuildingCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewBuildingCardViewModel_Factory_Impl(delegateFactory));
  }
}
