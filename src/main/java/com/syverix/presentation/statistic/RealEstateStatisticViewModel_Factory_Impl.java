/*
 * Adapts the delegate factory to the RealEstateStatisticViewModel.Factory interface. Callers
 * supply only the advert id, and the delegate supplies the remaining dependencies.
 */
package com.syverix.presentation.statistic;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RealEstateStatisticViewModel_Factory_Impl implements RealEstateStatisticViewModel.Factory {
  public final RealEstateStatisticViewModel_Factory delegateFactory;

  public RealEstateStatisticViewModel_Factory_Impl(
      RealEstateStatisticViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RealEstateStatisticViewModel create(int advertId) {
    return delegateFactory.get(advertId);
  }

  /**
   * Wraps a single adapter in a Provider that returns that same instance on every get.
   */
  public static Provider<RealEstateStatisticViewModel.Factory> createFactoryProvider(
      RealEstateStatisticViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RealEstateStatisticViewModel_Factory_Impl(delegateFactory));
  }
}
