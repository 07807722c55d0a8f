/*
 * Implements RoomViewModel.Factory by delegating create to a RoomViewModel_Factory, so each create
 * call builds a new view model. createFactoryProvider wraps one such implementation in a provider
 * that always returns that same instance.
 */
package tj.somon.somontj.ui.chat.rooms;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RoomViewModel_Factory_Impl implements RoomViewModel.Factory {
  public final RoomViewModel_Factory delegateFactory;

  public RoomViewModel_Factory_Impl(RoomViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<RoomViewModel.Factory> createFactoryProvider(
      RoomViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RoomViewModel_Factory_Impl(delegateFactory));
  }
}
