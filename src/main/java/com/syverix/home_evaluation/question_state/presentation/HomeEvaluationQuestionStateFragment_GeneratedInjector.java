/*
 * Declares the single hook through which a component injects a HomeEvaluationQuestionStateFragment
 * instance.
 */
package com.syverix.home_evaluation.question_state.presentation;

public interface HomeEvaluationQuestionStateFragment_GeneratedInjector {
  void injectHomeEvaluationQuestionStateFragment(
      HomeEvaluationQuestionStateFragment homeEvaluationQuestionStateFragment);
}
