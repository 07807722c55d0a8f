/*
 * Writes a supplied HomeEvaluationReportViewModel.Factory straight into the fragment's factory
 * field, so that field must be reachable from this package.
 */
package com.syverix.home_evaluation.report.presentation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeEvaluationReportFragment_MembersInjector {
  public static void injectFactory(HomeEvaluationReportFragment instance,
      HomeEvaluationReportViewModel.Factory factory) {
    // Plain field assignment with no check, so a null factory is stored as is.
    instance.factory = factory;
  }
}
