/*
 * Adapts HomeEvaluationFeatureStateViewModel_Factory to the view model's Factory interface by
 * forwarding create calls to its get. createFactoryProvider wraps one such adapter in an
 * InstanceFactory, so every request for the Factory returns that same adapter object.
 */
package com.syverix.home_evaluation.feature_state.presentation;

import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo;
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class HomeEvaluationFeatureStateViewModel_Factory_Impl implements HomeEvaluationFeatureStateViewModel.Factory {
  public final HomeEvaluationFeatureStateViewModel_Factory delegateFactory;

  public HomeEvaluationFeatureStateViewModel_Factory_Impl(
      HomeEvaluationFeatureStateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeEvaluationFeatureStateViewModel create(HomeEvaluationQuestion feature,
      HomeEvaluationAnalyticsInfo analyticsInfo) {
    // The question and analytics info pass through unchanged, and the delegate fills in the
    // remaining three dependencies from its providers.
    return delegateFactory.get(feature, analyticsInfo);
  }

  public static Provider<HomeEvaluationFeatureStateViewModel.Factory> createFactoryProvider(
      HomeEvaluationFeatureStateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeEvaluationFeatureStateViewModel_Factory_Impl(delegateFactory));
  }
}
