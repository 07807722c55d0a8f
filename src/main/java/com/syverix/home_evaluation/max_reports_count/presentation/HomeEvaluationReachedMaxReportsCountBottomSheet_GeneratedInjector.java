/*
 * Declares the single hook through which a component injects a
 * HomeEvaluationReachedMaxReportsCountBottomSheet instance.
 */
package com.syverix.home_evaluation.max_reports_count.presentation;

public interface HomeEvaluationReachedMaxReportsCountBottomSheet_GeneratedInjector {
  void injectHomeEvaluationReachedMaxReportsCountBottomSheet(
      HomeEvaluationReachedMaxReportsCountBottomSheet homeEvaluationReachedMaxReportsCountBottomSheet);
}
