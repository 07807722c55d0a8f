/*
 * Adapts ListingMapboxViewModel_Factory to ListingMapboxViewModel.Factory: create() forwards the
 * FragmentManager to the delegate's get(). createFactoryProvider wraps a single adapter in an
 * InstanceFactory, so each request to that provider returns the same adapter.
 */
package tj.somon.somontj.ui.listing.map;

import androidx.fragment.app.FragmentManager;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ListingMapboxViewModel_Factory_Impl implements ListingMapboxViewModel.Factory {
  public final ListingMapboxViewModel_Factory delegateFactory;

  public ListingMapboxViewModel_Factory_Impl(ListingMapboxViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListingMapboxViewModel create(FragmentManager data) {
    return delegateFactory.get(data);
  }

  public static Provider<ListingMapboxViewModel.Factory> createFactoryProvider(
      ListingMapboxViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ListingMapboxViewModel_Factory_Impl(delegateFactory));
  }
}
