/*
 * Declares the single hook through which a component injects a
 * HomeEvaluationSelectScreenBottomSheet instance.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation;

public interface HomeEvaluationSelectScreenBottomSheet_GeneratedInjector {
  void injectHomeEvaluationSelectScreenBottomSheet(
      HomeEvaluationSelectScreenBottomSheet homeEvaluationSelectScreenBottomSheet);
}
