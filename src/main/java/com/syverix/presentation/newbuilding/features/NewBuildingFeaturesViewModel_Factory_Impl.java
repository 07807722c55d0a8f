/*
 * Adapts the features factory to the NewBuildingFeaturesViewModel.Factory interface by forwarding
 * the block and building to the delegate's get, so every create call yields a new view model.
 */
package com.syverix.presentation.newbuilding.features;

import com.syverix.domain.newbuilding.NewBuilding;
import com.syverix.domain.newbuilding.card.NewBuildingBlock;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NewBuildingFeaturesViewModel_Factory_Impl implements NewBuildingFeaturesViewModel.Factory {
  public final NewBuildingFeaturesViewModel_Factory delegateFactory;

  public NewBuildingFeaturesViewModel_Factory_Impl(
      NewBuildingFeaturesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewBuildingFeaturesViewModel create(NewBuildingBlock block,
      NewBuilding newBuilding) {
    return delegateFactory.get(block, newBuilding);
  }

  /**
   * The provider built here returns this one adapter on every request, so all callers share the
   * same delegate factory.
   */
  public static Provider<NewBuildingFeaturesViewModel.Factory> createFactoryProvider(
      NewBuildingFeaturesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewBuildingFeaturesViewModel_Factory_Impl(delegateFactory));
  }
}
