/*
 * Writes the view model factory into the fragment's factory field, so the fragment can build its
 * view model later.
 */
package com.syverix.home_evaluation.feature_state.presentation;

public final class HomeEvaluationFeatureStateFragment_MembersInjector {

  public static void injectFactory(HomeEvaluationFeatureStateFragment instance,
      HomeEvaluationFeatureStateViewModel.Factory factory) {
    instance.factory = factory;
  }
}
