/*
 * Adapts the report view model factory to the HomeEvaluationReportViewModel.Factory interface:
 * create forwards the uuid to delegateFactory.get. createFactoryProvider wraps one such adapter in
 * a Dagger InstanceFactory, so every request for the Factory yields that same adapter.
 */
package com.syverix.home_evaluation.report.presentation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomeEvaluationReportViewModel_Factory_Impl implements HomeEvaluationReportViewModel.Factory {
  public final HomeEvaluationReportViewModel_Factory delegateFactory;

  public HomeEvaluationReportViewModel_Factory_Impl(
      HomeEvaluationReportViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Adds no logic of its own; each call builds a new view model through the delegate.
  @Override
  public HomeEvaluationReportViewModel create(String uuid) {
    return delegateFactory.get(uuid);
  }

  public static Provider<HomeEvaluationReportViewModel.Factory> createFactoryProvider(
      HomeEvaluationReportViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeEvaluationReportViewModel_Factory_Impl(delegateFactory));
  }
}
