/*
 * Adapts PublishAdvertPresenter_Factory to the PublishAdvertPresenter.Factory interface.
 * createFactoryProvider() wraps one adapter in an InstanceFactory, which returns that same
 * instance on every get().
 */
package tj.somon.somontj.presentation.pay;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PublishAdvertPresenter_Factory_Impl implements PublishAdvertPresenter.Factory {
  public final PublishAdvertPresenter_Factory delegateFactory;

  public PublishAdvertPresenter_Factory_Impl(PublishAdvertPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublishAdvertPresenter create(int advertId,
      PublishScreenOpenSource publishScreenOpenSource,
      PaymentAnalyticsData paymentAnalyticsData) {
    // advertId becomes the delegate's inputAdvertId, and each call yields a new presenter.
    return delegateFactory.get(advertId, publishScreenOpenSource, paymentAnalyticsData);
  }

  public static Provider<PublishAdvertPresenter.Factory> createFactoryProvider(
      PublishAdvertPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new PublishAdvertPresenter_Factory_Impl(delegateFactory));
  }
}
