/*
 * Adapts AdvertDetailRedesignViewModel_Factory to the AdvertDetailRedesignViewModel.Factory
 * interface. create forwards its three runtime arguments unchanged to the delegate's get, which
 * supplies the injected dependencies.
 */
package tj.somon.somontj.ui.advertdetailredesign;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AdvertDetailRedesignViewModel_Factory_Impl implements AdvertDetailRedesignViewModel.Factory {
  public final AdvertDetailRedesignViewModel_Factory delegateFactory;

  public AdvertDetailRedesignViewModel_Factory_Impl(AdvertDetailRedesignViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdvertDetailRedesignViewModel create(int advertId, boolean isPreview,
      boolean openReviews) {
    return delegateFactory.get(advertId, isPreview, openReviews);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so every get on the returned provider yields that same
   * Impl and therefore the same delegate factory.
   */
  public static Provider<AdvertDetailRedesignViewModel.Factory> createFactoryProvider(
      AdvertDetailRedesignViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AdvertDetailRedesignViewModel_Factory_Impl(delegateFactory));
  }
}
