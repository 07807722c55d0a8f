/*
 * Implements FiltersViewModel.Factory by forwarding create to a FiltersViewModel_Factory. The
 * caller supplies the filter and multiselect settings, and the remaining dependencies come from
 * the delegate's providers.
 */
package tj.somon.somontj.ui.filter.filterredesign;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.ui.filter.AdFilter;

public final class FiltersViewModel_Factory_Impl implements FiltersViewModel.Factory {
  public final FiltersViewModel_Factory delegateFactory;

  public FiltersViewModel_Factory_Impl(FiltersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FiltersViewModel create(AdFilter initialFilter, boolean carsMultiselectEnabled,
      String carsMultiselectName) {
    return delegateFactory.get(initialFilter, carsMultiselectEnabled, carsMultiselectName);
  }

  public static Provider<FiltersViewModel.Factory> createFactoryProvider(FiltersViewModel_Factory delegateFactory) {
    // The returned provider wraps one fixed Impl, so every call to its get returns that same
    // factory object.
    return InstanceFactory.create(new FiltersViewModel_Factory_Impl(delegateFactory));
  }
}
