/*
 * Sets the question-state fragment's factory field to the factory that builds its view model.
 */
package com.syverix.home_evaluation.question_state.presentation;

public final class HomeEvaluationQuestionStateFragment_MembersInjector {
  public static void injectFactory(HomeEvaluationQuestionStateFragment instance,
      HomeEvaluationQuestionStateViewModel.Factory factory) {
    instance.factory = factory;
  }
}
