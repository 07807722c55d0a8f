/*
 * Adapts NotificationsViewModel_Factory to the NotificationsViewModel.Factory interface that
 * NotificationsFragment receives. create forwards to the delegate's get, so each call builds a new
 * view model. createFactoryProvider wraps one adapter in an InstanceFactory that always returns
 * that instance.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NotificationsViewModel_Factory_Impl implements NotificationsViewModel.Factory {
  public final NotificationsViewModel_Factory delegateFactory;

  public NotificationsViewModel_Factory_Impl(NotificationsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationsViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<NotificationsViewModel.Factory> createFactoryProvider(
      NotificationsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsViewModel_Factory_Impl(delegateFactory));
  }
}
