/*
 * Adapts SuperFiltersViewModel_Factory to the SuperFiltersViewModel.Factory interface, so callers
 * can create a view model from a category. Each create call is forwarded to the delegate's get.
 */
package com.syverix.super_filters.presentation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.presentation.categoies.Category;

public final class SuperFiltersViewModel_Factory_Impl implements SuperFiltersViewModel.Factory {
  public final SuperFiltersViewModel_Factory delegateFactory;

  public SuperFiltersViewModel_Factory_Impl(SuperFiltersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SuperFiltersViewModel create(Category parentCategory) {
    return delegateFactory.get(parentCategory);
  }

  public static Provider<SuperFiltersViewModel.Factory> createFactoryProvider(
      SuperFiltersViewModel_Factory delegateFactory) {
    // Wraps one adapter in an instance provider, so every lookup returns that same adapter object.
    return InstanceFactory.create(new SuperFiltersViewModel_Factory_Impl(delegateFactory));
  }
}
