/*
 * Adapts ComplainViewModel_Factory to the ComplainViewModel.Factory interface, so callers pass
 * only the ChatScam and the delegate supplies the remaining dependencies. createFactoryProvider
 * wraps one Impl in an InstanceFactory, which returns that same instance on every get.
 */
package tj.somon.somontj.ui.chat.user.complain;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.model.chat.ChatScam;

public final class ComplainViewModel_Factory_Impl implements ComplainViewModel.Factory {
  public final ComplainViewModel_Factory delegateFactory;

  public ComplainViewModel_Factory_Impl(ComplainViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ComplainViewModel create(ChatScam data) {
    return delegateFactory.get(data);
  }

  public static Provider<ComplainViewModel.Factory> createFactoryProvider(
      ComplainViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ComplainViewModel_Factory_Impl(delegateFactory));
  }
}
