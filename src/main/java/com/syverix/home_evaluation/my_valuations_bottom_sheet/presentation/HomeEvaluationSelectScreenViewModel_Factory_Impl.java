/*
 * Adapts the select-screen view model factory to the HomeEvaluationSelectScreenViewModel.Factory
 * interface given to the bottom sheet. create takes no arguments and defers to the delegate's get.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class HomeEvaluationSelectScreenViewModel_Factory_Impl implements HomeEvaluationSelectScreenViewModel.Factory {
  public final HomeEvaluationSelectScreenViewModel_Factory delegateFactory;

  public HomeEvaluationSelectScreenViewModel_Factory_Impl(
      HomeEvaluationSelectScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeEvaluationSelectScreenViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<HomeEvaluationSelectScreenViewModel.Factory> createFactoryProvider(
      HomeEvaluationSelectScreenViewModel_Factory delegateFactory) {
    // Wraps one Impl in an InstanceFactory, which returns that same adapter on every get().
    return InstanceFactory.create(new HomeEvaluationSelectScreenViewModel_Factory_Impl(delegateFactory));
  }
}
