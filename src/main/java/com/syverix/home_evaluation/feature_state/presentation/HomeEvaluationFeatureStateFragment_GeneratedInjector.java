/*
 * Lets a component inject the fields of a HomeEvaluationFeatureStateFragment, including its view
 * model factory.
 */
package com.syverix.home_evaluation.feature_state.presentation;

public interface HomeEvaluationFeatureStateFragment_GeneratedInjector {
  void injectHomeEvaluationFeatureStateFragment(HomeEvaluationFeatureStateFragment homeEvaluationFeatureStateFragment);
}
