/*
 * Adapts DeveloperCardViewModel_Factory to the DeveloperCardViewModel.Factory interface, so a
 * caller passes a Developer and a GlideSyverix and receives a view model.
 */
package com.syverix.presentation.developer;

import com.syverix.domain.newbuilding.Developer;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.helper.GlideSyverix;

public final class DeveloperCardViewModel_Factory_Impl implements DeveloperCardViewModel.Factory {
  public final DeveloperCardViewModel_Factory delegateFactory;

  public DeveloperCardViewModel_Factory_Impl(DeveloperCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeveloperCardViewModel create(Developer filter, GlideSyverix glide) {
    // The interface takes the developer first and glide second, while the delegate expects glide
    // first, so the two arguments are swapped here.
    return delegateFactory.get(glide, filter);
  }

  public static Provider<DeveloperCardViewModel.Factory> createFactoryProvider(
      DeveloperCardViewModel_Factory delegateFactory) {
    // The returned provider always hands back this one adapter instance.
    return InstanceFactory.create(new DeveloperCardViewModel_Factory_Impl(delegateFactory));
  }
}
