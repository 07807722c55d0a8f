/*
 * Declares the single hook through which a component injects a HomeEvaluationFlowFragment
 * instance.
 */
package com.syverix.home_evaluation.flow.presentation;

public interface HomeEvaluationFlowFragment_GeneratedInjector {
  void injectHomeEvaluationFlowFragment(HomeEvaluationFlowFragment homeEvaluationFlowFragment);
}
