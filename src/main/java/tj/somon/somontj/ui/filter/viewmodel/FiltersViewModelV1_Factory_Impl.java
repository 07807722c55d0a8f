/*
 * Exposes FiltersViewModelV1_Factory through the FiltersViewModelV1.Factory interface, forwarding
 * the caller's AdFilter unchanged to the delegate's get. createFactoryProvider wraps one such
 * adapter in an InstanceFactory, so every lookup of that provider returns the same adapter.
 */
package tj.somon.somontj.ui.filter.viewmodel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.ui.filter.AdFilter;

public final class FiltersViewModelV1_Factory_Impl implements FiltersViewModelV1.Factory {
  public final FiltersViewModelV1_Factory delegateFactory;

  public FiltersViewModelV1_Factory_Impl(FiltersViewModelV1_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FiltersViewModelV1 create(AdFilter adFilter) {
    return delegateFactory.get(adFilter);
  }

  public static Provider<FiltersViewModelV1.Factory> createFactoryProvider(
      FiltersViewModelV1_Factory delegateFactory) {
    return InstanceFactory.create(new FiltersViewModelV1_Factory_Impl(delegateFactory));
  }
}
