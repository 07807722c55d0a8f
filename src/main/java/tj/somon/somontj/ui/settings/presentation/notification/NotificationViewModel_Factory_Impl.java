/*
 * Adapts the generated factory to the NotificationViewModel.Factory interface, which callers ask
 * for instead of the generated class.
 */
package tj.somon.somontj.ui.settings.presentation.notification;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Bridges NotificationViewModel.Factory.create() to the delegate's get(); every create() yields a
 * new view model.
 */
public final class NotificationViewModel_Factory_Impl implements NotificationViewModel.Factory {
  public final NotificationViewModel_Factory delegateFactory;

  public NotificationViewModel_Factory_Impl(NotificationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationViewModel create() {
    return delegateFactory.get();
  }

  /**
   * The InstanceFactory's provider returns this one Impl object on every get(), while each view
   * model it creates is still new.
   */
  public static Provider<NotificationViewModel.Factory> createFactoryProvider(
      NotificationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationViewModel_Factory_Impl(delegateFactory));
  }
}
