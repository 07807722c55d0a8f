/*
 * Builds HomeEvaluationReachedMaxReportsCountViewModel from a report count the caller supplies.
 * The factory has no injected dependencies, so one shared factory instance serves all callers.
 */
package com.syverix.home_evaluation.max_reports_count.presentation;

public final class HomeEvaluationReachedMaxReportsCountViewModel_Factory {
  /**
   * The count is passed through unchecked, so zero or negative values reach the view model
   * constructor as given.
   */
  public HomeEvaluationReachedMaxReportsCountViewModel get(int reportsCount) {
    return newInstance(reportsCount);
  }

  public static HomeEvaluationReachedMaxReportsCountViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeEvaluationReachedMaxReportsCountViewModel newInstance(int reportsCount) {
    return new HomeEvaluationReachedMaxReportsCountViewModel(reportsCount);
  }

  /**
   * JVM class initialization creates INSTANCE once, on first access, so create() stays lazy.
   */
  public static final class InstanceHolder {
    public static final HomeEvaluationReachedMaxReportsCountViewModel_Factory INSTANCE = new HomeEvaluationReachedMaxReportsCountViewModel_Factory();
  }
}
