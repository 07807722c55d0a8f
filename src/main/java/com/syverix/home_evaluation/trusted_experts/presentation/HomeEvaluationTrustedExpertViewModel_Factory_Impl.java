/*
 * Implements HomeEvaluationTrustedExpertViewModel.Factory by delegating to a
 * HomeEvaluationTrustedExpertViewModel_Factory, so code that asks for the Factory interface can
 * build a view model for a given Analytics.Page. createFactoryProvider wraps one adapter in an
 * InstanceFactory, which returns that same adapter on every request.
 */
package com.syverix.home_evaluation.trusted_experts.presentation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.Analytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomeEvaluationTrustedExpertViewModel_Factory_Impl implements HomeEvaluationTrustedExpertViewModel.Factory {
  public final HomeEvaluationTrustedExpertViewModel_Factory delegateFactory;

  public HomeEvaluationTrustedExpertViewModel_Factory_Impl(
      HomeEvaluationTrustedExpertViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Forwards the page unchanged; each call produces a new view model.
  @Override
  public HomeEvaluationTrustedExpertViewModel create(Analytics.Page page) {
    return delegateFactory.get(page);
  }

  public static Provider<HomeEvaluationTrustedExpertViewModel.Factory> createFactoryProvider(
      HomeEvaluationTrustedExpertViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeEvaluationTrustedExpertViewModel_Factory_Impl(delegateFactory));
  }
}
