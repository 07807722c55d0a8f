/*
 * Adapts NewBuildingsMapViewModel_Factory to the NewBuildingsMapViewModel.Factory interface, so
 * code holding only the interface can create the view model by passing a FragmentManager while the
 * delegate supplies everything else.
 */
package com.syverix.presentation.newbuilding.map;

import androidx.fragment.app.FragmentManager;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NewBuildingsMapViewModel_Factory_Impl implements NewBuildingsMapViewModel.Factory {
  public final NewBuildingsMapViewModel_Factory delegateFactory;

  public NewBuildingsMapViewModel_Factory_Impl(NewBuildingsMapViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewBuildingsMapViewModel create(FragmentManager data) {
    return delegateFactory.get(data);
  }

  public static Provider<NewBuildingsMapViewModel.Factory> createFactoryProvider(
      NewBuildingsMapViewModel_Factory delegateFactory) {
    // InstanceFactory wraps one fixed adapter object, so every get on the returned provider yields
    // that same adapter.
    return InstanceFactory.create(new NewBuildingsMapViewModel_Factory_Impl(delegateFactory));
  }
}
