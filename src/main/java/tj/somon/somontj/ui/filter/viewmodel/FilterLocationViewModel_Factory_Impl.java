/*
 * Adapts FilterLocationViewModel_Factory to the FilterLocationViewModel.Factory interface: create
 * forwards to the delegate's get, so each call builds a new view model. createFactoryProvider
 * wraps one adapter in an InstanceFactory, which always hands out that same adapter.
 */
package tj.somon.somontj.ui.filter.viewmodel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FilterLocationViewModel_Factory_Impl implements FilterLocationViewModel.Factory {
  public final FilterLocationViewModel_Factory delegateFactory;

  public FilterLocationViewModel_Factory_Impl(FilterLocationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FilterLocationViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<FilterLocationViewModel.Factory> createFactoryProvider(
      FilterLocationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FilterLocationViewModel_Factory_Impl(delegateFactory));
  }
}
