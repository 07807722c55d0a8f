/*
 * Adapts the report-count view model factory to the
 * HomeEvaluationReachedMaxReportsCountViewModel.Factory interface that the bottom sheet receives.
 * create passes the count to the delegate's get, and createFactoryProvider wraps one Impl in a
 * provider.
 */
package com.syverix.home_evaluation.max_reports_count.presentation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class HomeEvaluationReachedMaxReportsCountViewModel_Factory_Impl implements HomeEvaluationReachedMaxReportsCountViewModel.Factory {
  public final HomeEvaluationReachedMaxReportsCountViewModel_Factory delegateFactory;

  public HomeEvaluationReachedMaxReportsCountViewModel_Factory_Impl(
      HomeEvaluationReachedMaxReportsCountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeEvaluationReachedMaxReportsCountViewModel create(int reportsCount) {
    return delegateFactory.get(reportsCount);
  }

  public static Provider<HomeEvaluationReachedMaxReportsCountViewModel.Factory> createFactoryProvider(
      HomeEvaluationReachedMaxReportsCountViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this same Impl on every get(), so all injections share one
    // adapter.
    return InstanceFactory.create(new HomeEvaluationReachedMaxReportsCountViewModel_Factory_Impl(delegateFactory));
  }
}
