/*
 * Bridges WriteUsViewModel.Factory to a WriteUsViewModel_Factory: create hands its argument to the
 * delegate's get, which supplies the repository and resources.
 */
package com.syverix.presentation.newbuilding.writeus;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.helper.GlideSyverix;

/**
 * Lets callers create the view model by passing only a GlideSyverix.
 */
public final class WriteUsViewModel_Factory_Impl implements WriteUsViewModel.Factory {
  public final WriteUsViewModel_Factory delegateFactory;

  public WriteUsViewModel_Factory_Impl(WriteUsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WriteUsViewModel create(GlideSyverix data) {
    return delegateFactory.get(data);
  }

  /**
   * Wraps a single new adapter in InstanceFactory, and the returned provider hands back that same
   * adapter each time.
   */
  public static Provider<WriteUsViewModel.Factory> createFactoryProvider(
      WriteUsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WriteUsViewModel_Factory_Impl(delegateFactory));
  }
}
