/*
 * Adapts the question-state view model factory to the HomeEvaluationQuestionStateViewModel.Factory
 * interface that the fragment receives. It forwards the postal code, question and analytics info
 * unchanged to the delegate's get.
 */
package com.syverix.home_evaluation.question_state.presentation;

import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo;
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class HomeEvaluationQuestionStateViewModel_Factory_Impl implements HomeEvaluationQuestionStateViewModel.Factory {
  public final HomeEvaluationQuestionStateViewModel_Factory delegateFactory;

  public HomeEvaluationQuestionStateViewModel_Factory_Impl(
      HomeEvaluationQuestionStateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeEvaluationQuestionStateViewModel create(String postalCode,
      HomeEvaluationStart question, HomeEvaluationAnalyticsInfo analyticsInfo) {
    // No argument is checked here; null values reach the delegate as given.
    return delegateFactory.get(postalCode, question, analyticsInfo);
  }

  public static Provider<HomeEvaluationQuestionStateViewModel.Factory> createFactoryProvider(
      HomeEvaluationQuestionStateViewModel_Factory delegateFactory) {
    // The returned provider holds one Impl, created here, and gives back that same object on every
    // get().
    return InstanceFactory.create(new HomeEvaluationQuestionStateViewModel_Factory_Impl(delegateFactory));
  }
}
