/*
 * Declares the one method through which a HomeEvaluationUserInfoStateFragment receives its
 * injected dependencies.
 */
package com.syverix.home_evaluation.user_info_state.presentation;

public interface HomeEvaluationUserInfoStateFragment_GeneratedInjector {
  void injectHomeEvaluationUserInfoStateFragment(
      HomeEvaluationUserInfoStateFragment homeEvaluationUserInfoStateFragment);
}
