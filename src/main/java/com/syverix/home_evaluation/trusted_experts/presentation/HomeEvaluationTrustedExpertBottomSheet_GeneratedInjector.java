/*
 * Declares the single method by which a HomeEvaluationTrustedExpertBottomSheet is given its
 * injected dependencies.
 */
package com.syverix.home_evaluation.trusted_experts.presentation;

public interface HomeEvaluationTrustedExpertBottomSheet_GeneratedInjector {
  void injectHomeEvaluationTrustedExpertBottomSheet(
      HomeEvaluationTrustedExpertBottomSheet homeEvaluationTrustedExpertBottomSheet);
}
