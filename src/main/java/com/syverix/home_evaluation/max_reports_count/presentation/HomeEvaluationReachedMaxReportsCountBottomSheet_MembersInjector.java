/*
 * Sets the bottom sheet's factory field to the factory that builds its view model from a report
 * count.
 */
package com.syverix.home_evaluation.max_reports_count.presentation;

public final class HomeEvaluationReachedMaxReportsCountBottomSheet_MembersInjector {
  public static void injectFactory(
      HomeEvaluationReachedMaxReportsCountBottomSheet instance,
      HomeEvaluationReachedMaxReportsCountViewModel.Factory factory) {
    instance.factory = factory;
  }
}
