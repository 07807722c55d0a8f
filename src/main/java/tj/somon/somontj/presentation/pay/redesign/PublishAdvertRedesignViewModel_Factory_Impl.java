/*
 * Adapts PublishAdvertRedesignViewModel_Factory to the view model's Factory interface. A caller
 * asks for a view model by advert id, and the call is forwarded to the delegate's get.
 */
package tj.somon.somontj.presentation.pay.redesign;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PublishAdvertRedesignViewModel_Factory_Impl implements PublishAdvertRedesignViewModel.Factory {
  public final PublishAdvertRedesignViewModel_Factory delegateFactory;

  public PublishAdvertRedesignViewModel_Factory_Impl(
      PublishAdvertRedesignViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublishAdvertRedesignViewModel create(int advertId) {
    return delegateFactory.get(advertId);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned provider hands out that same adapter
   * on every get.
   */
  public static Provider<PublishAdvertRedesignViewModel.Factory> createFactoryProvider(
      PublishAdvertRedesignViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PublishAdvertRedesignViewModel_Factory_Impl(delegateFactory));
  }
}
