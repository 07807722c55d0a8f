/*
 * Declares the single hook through which a HomeEvaluationReportFragment receives its injected
 * dependencies.
 */
package com.syverix.home_evaluation.report.presentation;

public interface HomeEvaluationReportFragment_GeneratedInjector {
  void injectHomeEvaluationReportFragment(HomeEvaluationReportFragment homeEvaluationReportFragment);
}
