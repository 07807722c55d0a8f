/*
 * Implements PersonalListViewModel.Factory by forwarding create(tab) to a
 * PersonalListViewModel_Factory. createFactoryProvider wraps one such adapter in an
 * InstanceFactory, so every lookup of that provider returns the same adapter object.
 */
package tj.somon.somontj.ui.personal.list;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.ui.personal.list.util.AdvertStatus;

/**
 * Holds no state beyond the delegate, so one adapter can serve any number of tabs.
 */
public final class PersonalListViewModel_Factory_Impl implements PersonalListViewModel.Factory {
  public final PersonalListViewModel_Factory delegateFactory;

  public PersonalListViewModel_Factory_Impl(PersonalListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PersonalListViewModel create(AdvertStatus tab) {
    return delegateFactory.get(tab);
  }

  public static Provider<PersonalListViewModel.Factory> createFactoryProvider(
      PersonalListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PersonalListViewModel_Factory_Impl(delegateFactory));
  }
}
